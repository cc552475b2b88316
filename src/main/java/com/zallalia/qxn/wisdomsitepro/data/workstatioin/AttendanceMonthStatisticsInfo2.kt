/*
 * One day's attendance: start and end time, address and range, with an integer normality flag.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin

data class AttendanceMonthStatisticsInfo2(
    var date: String,
    var startTime: String,
    var startAddress: String,
    var startRang: Int,
    var endTime: String,
    var endAddress: String,
    var endRang: Int,
    var isNormal: Int

)
