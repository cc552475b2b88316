/*
 * Binds each InspectionMessageInfo to one adapter_inspection_message row, taking status and
 * progress from the nested check info and the dot from the message's own isRead.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionListInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionMessageInfo;

import java.util.List;

/**
 * Inspection messages: each row shows its inspection's state and rectification progress, with a
 * dot while the message is unread.
 */
public class InspectionMessageListAdapter extends BaseQuickAdapter<InspectionMessageInfo, BaseViewHolder> {

    public InspectionMessageListAdapter(List<InspectionMessageInfo> data) {
        super(R.layout.adapter_inspection_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionMessageInfo item) {
        InspectionListInfo info = item.getCheckInfo();
        // A message without check info still gets a row, reading 整改中 with 整改进度：0%. The dot shows
        // only for isRead 0.
        helper.setText(R.id.tv_status, info != null && info.getCheckStatus() == 1 ? "已合格" : "整改中")
                .setText(R.id.tv_reform_rate, "整改进度：" + (info == null ? 0 : info.getReformRate()) + "%")
                .setVisible(R.id.tv_red_dot, item.getIsRead() == 0);
    }
}
