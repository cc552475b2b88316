package com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;

import java.util.List;

/**
 * 积分统计-活动 积分列表
 */
public class PointListAdapter extends BaseQuickAdapter<PointInfo, BaseViewHolder> {

    public PointListAdapter(List<PointInfo> data) {
        super(R.layout.adapter_point_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointInfo item) {
        // Text fields arrive non-null from the PointInfo getters; the score gets the 分 suffix and
        // the activity name follows a fixed label.
        helper.setText(R.id.tv_title, item.getContent())
                .setText(R.id.tv_name, item.getReportName())
                .setText(R.id.tv_date, item.getReportTime())
                .setText(R.id.tv_point, item.getRewardScore() + "分")
                .setText(R.id.tv_activity, "所属活动：" + item.getActionName());
    }
}
