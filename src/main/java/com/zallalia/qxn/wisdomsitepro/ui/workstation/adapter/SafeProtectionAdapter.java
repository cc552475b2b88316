/*
 * Fills each list row with a building's name and its floor count, and alternates the right-hand
 * icon colour by row position so that neighbouring rows look different.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.BuildingInfo;

import java.util.List;

public class SafeProtectionAdapter extends BaseQuickAdapter<BuildingInfo, BaseViewHolder> {

    public boolean showDeleteIcon = false;

    public SafeProtectionAdapter(List<BuildingInfo> data) {
        super(R.layout.adapter_safe_protection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingInfo item) {
        helper.setText(R.id.tv_title, item.buildName);
        helper.setText(R.id.tv_floors, "楼层数：" + item.floors + "层");
        // Even adapter positions (0, 2, 4…) get the orange icon and odd positions get the blue
        // one. Each row sets one or the other, so a recycled row never keeps the wrong colour.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setImageResource(R.id.iv_right, R.mipmap.ic_safe_protection_orange);
        } else {
            helper.setImageResource(R.id.iv_right, R.mipmap.ic_safe_protection_blue);
        }
    }


}
