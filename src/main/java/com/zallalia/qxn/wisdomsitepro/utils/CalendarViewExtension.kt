package com.zallalia.qxn.wisdomsitepro.utils

/**
 * The day of the week of a day picked in a CalendarView, "周一" to "周日", as calendar.getWeekString().
 */
fun com.haibin.calendarview.Calendar.getWeekString(): String {
    val calendar = java.util.Calendar.getInstance()
    calendar.clear()
    calendar.set(year, month - 1, day)
    return getWeekString(calendar)
}
