/*
 * Shows each WeatherLogInfo as two text lines, taken as they are from getTitleOne and getTitleTwo.
 * The adapter adds no formatting or null handling of its own.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherLogInfo;

import java.util.List;

/**
 * 晴雨表当日施工日志列表：每行两行摘要文字。
 */
public class WeatherLogAdapter extends BaseQuickAdapter<WeatherLogInfo, BaseViewHolder> {

    public WeatherLogAdapter(List<WeatherLogInfo> data) {
        super(R.layout.adapter_weather_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherLogInfo item) {
        helper.setText(R.id.tv_title_one, item.getTitleOne())
                .setText(R.id.tv_title_two, item.getTitleTwo());
    }
}
