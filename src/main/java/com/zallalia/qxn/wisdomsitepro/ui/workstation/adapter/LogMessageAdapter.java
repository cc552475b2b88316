/*
 * Binds each LogMessageInfo to one adapter_log_message row, turning the relType code into a
 * readable kind name that prefixes the title.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.LogMessageInfo;

import java.util.List;

/**
 * Log messages: the log's kind and title, the message, its time, and a dot while unread.
 */
public class LogMessageAdapter extends BaseQuickAdapter<LogMessageInfo, BaseViewHolder> {

    public LogMessageAdapter(List<LogMessageInfo> data) {
        super(R.layout.adapter_log_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogMessageInfo item) {
        // The kind name goes in 【】 before the title, e.g. relType security_log with title X gives
        // 【安全日志】X.
        helper.setText(R.id.tv_title, "【" + typeName(item.getRelType()) + "】" + item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreateTime())
                .setVisible(R.id.tv_red_dot, item.getIsRead() == 0);
    }

    /**
     * Maps the three known relType codes to names; any other code falls back to the generic 日志.
     */
    private static String typeName(String relType) {
        switch (relType) {
            case "construction_log":
                return "施工日志";
            case "security_log":
                return "安全日志";
            case "quality_log":
                return "质量日志";
            default:
                return "日志";
        }
    }
}
