/*
 * Mutable data class; its two temperature bounds are strings, not numbers.
 */
package com.zallalia.qxn.wisdomsitepro.data.kanban

data class WeatherDayInfo(
    var date: String,
    var day: Int,
    var code: Int,
    var tempMin: String,
    var tempMax: String
)
