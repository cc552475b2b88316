/*
 * Monthly attendance totals, all integers: daily average duration, abnormal days and attended
 * days.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin

data class AttendanceMonthStatisticsInfo(
        //日均考勤时长
        var countMonthTime: Int,
        //异常考勤
        var countUnusuallDay: Int,
        //考勤天数
        var countAtteDay: Int
)
