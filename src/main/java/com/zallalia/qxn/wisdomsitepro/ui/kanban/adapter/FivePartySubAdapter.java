/*
 * Fills each row from a FivePartyInfo and turns null fields into empty text, so setText never
 * receives null.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.kanban.FivePartyInfo;

import java.util.List;

/**
 * 分包/下属单位列表：单位名称，以及负责人和电话。
 */
public class FivePartySubAdapter extends BaseQuickAdapter<FivePartyInfo, BaseViewHolder> {

    public FivePartySubAdapter(List<FivePartyInfo> data) {
        super(R.layout.adapter_five_party_sub, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FivePartyInfo item) {
        // Example: with projManager and projManagerPhone both null, the second line reads 负责人：
        // 电话：, keeping the labels with blanks after them.
        helper.setText(R.id.tv_name, item.unitName == null ? "" : item.unitName)
                .setText(R.id.tv_info, "负责人：" + (item.projManager == null ? "" : item.projManager)
                        + "  电话：" + (item.projManagerPhone == null ? "" : item.projManagerPhone));
    }
}
