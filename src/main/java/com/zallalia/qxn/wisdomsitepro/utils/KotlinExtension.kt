package com.zallalia.qxn.wisdomsitepro.utils

import java.util.Calendar

private val WEEK_NAMES = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

/**
 * The day of the week of calendar, "周一" to "周日". Java calls it as KotlinExtensionKt.getWeekString.
 */
fun getWeekString(calendar: Calendar): String {
    return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]
}
