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
        // Text fields arrive non-null from the PointInfo getters; each follows its label and the
        // score gets the 分 suffix.
        helper.setText(R.id.tv_title, item.getContent())
                .setText(R.id.tv_name, "上报人：" + item.getReportName())
                .setText(R.id.tv_date, "上报时间：" + item.getReportTime())
                .setText(R.id.tv_point, "获得积分：" + item.getRewardScore() + "分")
                .setText(R.id.tv_activity, "所属活动：" + item.getActionName());
    }
}
