/*
 * Offers a fixed set of thirteen weather choices, each row a text label with its icon drawn above
 * the text. The static block builds the choices once into a shared public list, and every adapter
 * instance is constructed over that same list.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.WeatherItem;

import java.util.ArrayList;
import java.util.List;

public class WeatherSelectAdapter extends BaseQuickAdapter<WeatherItem, BaseViewHolder> {
    public static List<WeatherItem> data = new ArrayList<>();

    static {
        // Codes run consecutively from 100 to 112 in list order, so an item's code minus 100
        // equals its index; for example, 105 is at index 5.
        data.add(new WeatherItem(100, "晴", R.mipmap.ic_weather_dialog_sunny));
        data.add(new WeatherItem(101, "阴", R.mipmap.ic_weather_dialog_overcast));
        data.add(new WeatherItem(102, "多云", R.mipmap.ic_weather_dialog_cloudy));
        data.add(new WeatherItem(103, "小雨", R.mipmap.ic_weather_dialog_small_rain));
        data.add(new WeatherItem(104, "中雨", R.mipmap.ic_weather_dialog_middle_rain));
        data.add(new WeatherItem(105, "大雨", R.mipmap.ic_weather_dialog_big_rain));
        data.add(new WeatherItem(106, "暴雨", R.mipmap.ic_weather_dialog_rainstorm));
        data.add(new WeatherItem(107, "雪", R.mipmap.ic_weather_dialog_snow));
        data.add(new WeatherItem(108, "雾", R.mipmap.ic_weather_dialog_fog));
        data.add(new WeatherItem(109, "霾", R.mipmap.ic_weather_dialog_haze));
        data.add(new WeatherItem(110, "冰冻", R.mipmap.ic_weather_dialog_frozen));
        data.add(new WeatherItem(111, "风", R.mipmap.ic_weather_dialog_wind));
        data.add(new WeatherItem(112, "雷电", R.mipmap.ic_weather_dialog_thunder));
    }

    public WeatherSelectAdapter() {
        super(R.layout.adapter_select_weather, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WeatherItem item) {
        TextView tv = baseViewHolder.getView(R.id.tv_item);
        tv.setText(item.name);
        // The arguments are the left, top, right and bottom resource ids, and 0 means no drawable,
        // so only the top slot gets the icon.
        tv.setCompoundDrawablesWithIntrinsicBounds(0, item.drawableId, 0, 0);
    }
}
