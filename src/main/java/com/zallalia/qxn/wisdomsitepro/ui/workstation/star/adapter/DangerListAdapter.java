/*
 * Binds DangerInfo items to rows of the adapter_danger_list layout; BaseQuickAdapter calls convert
 * once per row with that row's item. Each row shows the content as title, a status label chosen
 * from verifyStatus, and the reporter, report time and activity name, each after a fixed prefix.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.view.LabelView;

import java.util.List;

public class DangerListAdapter extends BaseQuickAdapter<DangerInfo, BaseViewHolder> {

    public DangerListAdapter(List<DangerInfo> data) {
        super(R.layout.adapter_danger_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DangerInfo item) {
        helper.setText(R.id.tv_title, item.getContent());
        LabelView lv = helper.getView(R.id.lv_status);
        // 1未审核 2非隐患 3隐患
        int verifyStatus = item.getVerifyStatus();
        // Any status other than 1, 2 or 3, including the default 0, skips setData, so the label
        // keeps what an earlier item bound to this recycled view set.
        if (verifyStatus == 1) {
            lv.setData("未审核", Color.WHITE, Color.parseColor("#FBB319"));
        } else if (verifyStatus == 2) {
            lv.setData("非隐患", Color.WHITE, Color.parseColor("#4BBA6D"));
        } else if (verifyStatus == 3) {
            lv.setData("隐患", Color.WHITE, Color.parseColor("#F86B59"));
        }
        // Getters return empty strings for null, so a missing reporter shows only the prefix 上报人：.
        helper.setText(R.id.tv_name, "上报人：" + item.getReportName());
        helper.setText(R.id.tv_date, "上报时间：" + item.getReportTime());
        helper.setText(R.id.tv_activity, "所属活动：" + item.getActionName());
    }

}
