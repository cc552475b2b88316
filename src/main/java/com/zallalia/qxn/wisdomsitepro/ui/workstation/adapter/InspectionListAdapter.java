/*
 * Binds each InspectionListInfo to one adapter_inspection_list row, writing only the status and
 * progress texts.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionListInfo;

import java.util.List;

/**
 * Inspection records: each row shows the state and rectification progress.
 */
public class InspectionListAdapter extends BaseQuickAdapter<InspectionListInfo, BaseViewHolder> {

    public InspectionListAdapter(List<InspectionListInfo> data) {
        super(R.layout.adapter_inspection_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionListInfo item) {
        // A checkStatus of 1 reads 已合格 and any other value reads 整改中; reformRate 60 shows as
        // 整改进度：60%.
        helper.setText(R.id.tv_status, item.getCheckStatus() == 1 ? "已合格" : "整改中")
                .setText(R.id.tv_reform_rate, "整改进度：" + item.getReformRate() + "%");
    }
}
