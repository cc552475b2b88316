/*
 * Binds ActivityInfo items to rows of the adapter_activity_list layout through BaseQuickAdapter,
 * which calls convert once per row with that row's item. Each row shows the name, a status label
 * with colors, the time span and the team leader with phone.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.view.LabelView;

import java.util.List;

public class ActivityListAdapter extends BaseQuickAdapter<ActivityInfo, BaseViewHolder> {

    public ActivityListAdapter(List<ActivityInfo> data) {
        super(R.layout.adapter_activity_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityInfo item) {
        helper.setText(R.id.tv_title, item.getName());
        LabelView lv = helper.getView(R.id.lv_status);
        // 1未开始，2进行中，3已结束
        if (item.getActionStatus() == 1) {
            lv.setData("未开始", Color.WHITE, Color.parseColor("#FBB319"));
        } else if (item.getActionStatus() == 2) {
            lv.setData("进行中", Color.WHITE, Color.parseColor("#4BBA6D"));
        } else if (item.getActionStatus() == 3) {
            lv.setData("已结束", Color.WHITE, Color.parseColor("#447AF3"));
        }
        // Getters never return null, so an item with no times shows 活动时间：- rather than null text.
        helper.setText(R.id.tv_date, "活动时间：" + item.getStartTime() + "-" + item.getEndTime());
        // Two spaces separate name and phone; with name A and phone B the row reads 组长：A  B.
        helper.setText(R.id.tv_group_leader, "组长：" + item.getTeamLeader() + "  " + item.getTeamLeaderPhone());
    }

}
