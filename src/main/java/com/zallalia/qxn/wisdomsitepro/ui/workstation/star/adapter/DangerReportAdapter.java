/*
 * Binds PointDetail.ReportInfo entries to rows of the adapter_danger_report layout, showing report
 * time, content, activity name and reward score, each after a fixed prefix.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;

import java.util.List;

public class DangerReportAdapter extends BaseQuickAdapter<PointDetail.ReportInfo, BaseViewHolder> {

    public DangerReportAdapter(List<PointDetail.ReportInfo> data) {
        super(R.layout.adapter_danger_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointDetail.ReportInfo item) {
        helper.setText(R.id.tv_time, "上报时间：" + item.getReportTime());
        helper.setText(R.id.tv_danger, "隐患内容：" + item.getContent());
        helper.setText(R.id.tv_activity, "所属活动：" + item.getActionName());
        // The score sits between prefix and unit: rewardScore "5" shows 获得积分：5分, and a null score
        // shows 获得积分：分.
        helper.setText(R.id.tv_point, "获得积分：" + item.getRewardScore() + "分");
    }

}
