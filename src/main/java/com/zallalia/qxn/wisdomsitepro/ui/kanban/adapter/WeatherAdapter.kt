/*
 * Binds each WeatherDayInfo to a row, showing the day number plus, when a weather code and both
 * temperatures exist, a temperature range with a weather icon.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.data.kanban.WeatherDayInfo
import com.zallalia.qxn.wisdomsitepro.ui.kanban.WeatherIconHelper

/**
 * BaseQuickAdapter calls convert for each row; layoutResId defaults to the weather cell layout.
 */
class WeatherAdapter(layoutResId: Int = R.layout.adapter_weather,
                     data: MutableList<WeatherDayInfo>?) : BaseQuickAdapter<WeatherDayInfo, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: WeatherDayInfo) {
        val tvDay = helper.getView<TextView>(R.id.tv_day)
        tvDay.text = item.day.toString()
        val tvWeather = helper.getView<TextView>(R.id.tv_weather)
        // Both branches set visibility and height, since a recycled row keeps the state of its
        // previous item.
        val params = tvDay.layoutParams
        // Without a weather code or temperatures, the day label fills the whole cell
        if (item.code == -1 || item.tempMax.isEmpty() || item.tempMin.isEmpty()) {
            tvWeather.visibility = View.GONE
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            tvDay.layoutParams = params
        } else {
            tvWeather.visibility = View.VISIBLE
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            tvDay.layoutParams = params
            // Min is passed before max, each with ℃ appended, for example "12℃" then "20℃".
            tvWeather.text = String.format(
                    mContext.resources.getString(R.string.week_weather), item.tempMin + "℃", item.tempMax + "℃")
            // The icon goes in the top drawable slot, so it sits above the temperature text.
            tvWeather.setCompoundDrawablesWithIntrinsicBounds(
                    0, WeatherIconHelper.getDrawableResId(item.code, true), 0, 0)
        }
    }
}
