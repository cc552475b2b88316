/*
 * Binds each WeatherLogDetail to one name cell and colours that cell from getIsSubmit.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherLogDetail;

import java.util.List;

/**
 * 施工日志提交详情：每格一个姓名，已提交为灰色，未提交为红色。
 */
public class WeatherLogDetailAdapter extends BaseQuickAdapter<WeatherLogDetail, BaseViewHolder> {

    public WeatherLogDetailAdapter(List<WeatherLogDetail> data) {
        super(R.layout.adapter_weather_log_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherLogDetail item) {
        // Only a value of exactly 1 gives #333333; 0 or any other value, such as 2, falls to
        // #FC554F.
        helper.setText(R.id.tv_name, item.getUserName())
                .setTextColor(R.id.tv_name, item.getIsSubmit() == 1 ? Color.parseColor("#333333") : Color.parseColor("#FC554F"));
    }
}
