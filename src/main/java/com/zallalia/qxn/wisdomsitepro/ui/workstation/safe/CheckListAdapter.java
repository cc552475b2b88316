/*
 * Binds each CheckInfo to a record row and supplies a status label helper plus a null-to-empty
 * text helper, which CheckDetailActivity also uses for its labels.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckInfo;

import java.util.List;

/**
 * Check records: name, rectification state, danger level and place, check date.
 */
public class CheckListAdapter extends BaseQuickAdapter<CheckInfo, BaseViewHolder> {

    public CheckListAdapter(List<CheckInfo> data) {
        super(R.layout.adapter_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckInfo item) {
        helper.setText(R.id.tv_title, item.checkName)
                .setText(R.id.tv_status, statusText(item.taskStatus))
                .setText(R.id.tv_content, "隐患等级：" + text(item.dangerLevel) + "    检查部位：" + text(item.checkPosition))
                .setText(R.id.tv_time, "检查日期：" + text(item.checkDate));
    }

    /**
     * taskStatus 0待整改 1待审核 2已合格
     */
    public static String statusText(String taskStatus) {
        // Comparing from the literal means a null status does not throw; any value other than "1"
        // or "2", including null and "0", shows 待整改.
        if ("1".equals(taskStatus)) {
            return "待审核";
        } else if ("2".equals(taskStatus)) {
            return "已合格";
        }
        return "待整改";
    }

    static String text(String value) {
        return value == null ? "" : value;
    }
}
