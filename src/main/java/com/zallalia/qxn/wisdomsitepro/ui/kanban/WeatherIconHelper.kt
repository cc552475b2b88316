/*
 * Turns a weather code and a size flag into a mipmap resource id through one when table. Each of
 * the thirteen codes from 100 to 112 maps to a pair of icons, and the flag picks one icon of the
 * pair.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban

import com.zallalia.qxn.wisdomsitepro.R

/**
 * Icon of a weather code (100 晴 … 112 雷电, the codes of WeatherSelectAdapter). show picks the
 * large "show" icon, otherwise the small "dialog" one. An unknown code gives 0, which draws no icon.
 */
object WeatherIconHelper {

    /**
     * Codes match exactly, with no ranges. getDrawableResId(104, false) gives
     * R.mipmap.ic_weather_dialog_middle_rain, while 99 or 113 fall through to else and return 0
     * for either flag.
     */
    fun getDrawableResId(code: Int, show: Boolean): Int {
        return when (code) {
            // Every matched branch is an if on show, so a known code always yields one of its two
            // icons; only else returns 0.
            100 -> if (show) R.mipmap.ic_weather_show_sunny else R.mipmap.ic_weather_dialog_sunny
            101 -> if (show) R.mipmap.ic_weather_show_overcast else R.mipmap.ic_weather_dialog_overcast
            102 -> if (show) R.mipmap.ic_weather_show_cloudy else R.mipmap.ic_weather_dialog_cloudy
            103 -> if (show) R.mipmap.ic_weather_show_small_rain else R.mipmap.ic_weather_dialog_small_rain
            104 -> if (show) R.mipmap.ic_weather_show_middle_rain else R.mipmap.ic_weather_dialog_middle_rain
            105 -> if (show) R.mipmap.ic_weather_show_big_rain else R.mipmap.ic_weather_dialog_big_rain
            106 -> if (show) R.mipmap.ic_weather_show_rainstorm else R.mipmap.ic_weather_dialog_rainstorm
            107 -> if (show) R.mipmap.ic_weather_show_snow else R.mipmap.ic_weather_dialog_snow
            108 -> if (show) R.mipmap.ic_weather_show_fog else R.mipmap.ic_weather_dialog_fog
            109 -> if (show) R.mipmap.ic_weather_show_haze else R.mipmap.ic_weather_dialog_haze
            110 -> if (show) R.mipmap.ic_weather_show_frozen else R.mipmap.ic_weather_dialog_frozen
            111 -> if (show) R.mipmap.ic_weather_show_wind else R.mipmap.ic_weather_dialog_wind
            112 -> if (show) R.mipmap.ic_weather__show_thunder else R.mipmap.ic_weather_dialog_thunder
            else -> 0
        }
    }
}
