package com.zallalia.qxn.wisdomsitepro.data.workstatioin

/**
 * 部门考勤，人员考勤 统计
 */

data class AttendanceDepartmentStatisticsInfo(
        var date: String = "",
        var startTime: String = "",
        var endTime: String = "",
        var personName: String = "",
        var deptName: String = ""
)
