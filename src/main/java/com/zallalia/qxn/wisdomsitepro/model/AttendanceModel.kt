/*
 * Builds request bodies for the site-attendance server calls and sends them through OkGoHelper,
 * one method per endpoint. Each method copies its arguments into a fresh HashMap under the
 * server's key names. It joins a path constant from the companion to HostConfig2.getHost2() and
 * passes the same constant again as a separate argument. Results come back only through the
 * supplied JsonCallback, so callers such as the presenters react inside its hooks rather than to a
 * return value. The class holds no state of its own, and its single shared instance comes from
 * newInstance.
 */
package com.zallalia.qxn.wisdomsitepro.model

import cdsp.android.http.JsonCallback
import cdsp.android.http.ResponseData
import cdsp.android.model.IModel

import com.zallalia.qxn.wisdomsitepro.data.config.HostConfig2
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceClockInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceDepartmentInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceDepartmentStatisticsInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceMonthStatisticsInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceMonthStatisticsInfo2
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceSettingInfo
import com.zallalia.qxn.wisdomsitepro.utils.OkGoHelper

import org.json.JSONArray

/**
 * 考勤
 */
class AttendanceModel private constructor() : IModel {
    /**
     * Renames AttendanceSettingInfo fields to server keys: range goes out as attendanceArea and
     * date as attendanceTime. The map is typed Any?, so a null field is stored in the map as null
     * rather than skipped.
     */
    fun updateAttendanceSetting(info: AttendanceSettingInfo, proId: String, jsonCallback: JsonCallback<ResponseData<Unit>>) {
        val map = HashMap<String, Any?>()
        map["projId"] = proId
        map["attendanceAddress"] = info.address
        map["attendanceArea"] = info.range
        map["attendanceLatitude"] = info.latitude
        map["attendanceLongitude"] = info.longitude
        map["attendanceTime"] = info.date
        map["endTime"] = info.endTime
        map["startTime"] = info.startTime
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + UPDATE_ATTENDANCE_SETTING, map, UPDATE_ATTENDANCE_SETTING, jsonCallback)
    }

    /**
     * Reads the settings for one project. Unlike the update, it goes through get2 and sends only
     * projId.
     */
    fun getAttendanceSetting(proId: String, jsonCallback: JsonCallback<ResponseData<AttendanceSettingInfo>>) {
        val map = HashMap<String, Any?>()
        map["projId"] = proId
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + GET_ATTENDANCE_SETTING, map, GET_ATTENDANCE_SETTING, jsonCallback)
    }

    /**
     * Sends one clock-in with the caller's coordinates and range flag. The key names do not follow
     * the parameter names: userId goes out as laborPersonId and isInRange under the key isInRang.
     */
    fun doAttendanceClock(proId: String, address: String, latitude: Double, longitude: Double, userId: String, remark: String,
                          isInRange: Int, id: String, isMorning: Int, jsonCallback: JsonCallback<ResponseData<Unit?>>) {
        val map = HashMap<String, Any?>()
        map["projId"] = proId
        map["address"] = address
        map["attendanceLatitude"] = latitude
        map["attendanceLongitude"] = longitude
        map["laborPersonId"] = userId
        map["isInRang"] = isInRange
        // Fixed for every call; no parameter changes it.
        map["attendanceType"] = 4
        map["attendanceRemarks"] = remark
        map["id"] = id
        map["isMorning"] = isMorning
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + ATTENDANCE_CLOCK, map, ATTENDANCE_CLOCK, jsonCallback)
    }

    /**
     * Looks up a person's clock record for a date. Here userId is sent as personId, not as
     * laborPersonId as in doAttendanceClock, and the lookup uses postJson.
     */
    fun getAttendanceClock(proId: String, userId: String, date: String, jsonCallback: JsonCallback<ResponseData<AttendanceClockInfo?>>) {
        val map = HashMap<String, Any?>()
        map["projId"] = proId
        map["personId"] = userId
        map["date"] = date
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + GET_ATTENDANCE_CLOCK, map, GET_ATTENDANCE_CLOCK, jsonCallback)
    }

    fun getPersonalMonthStatistics(proId: String, userId: String, date: String, jsonCallback: JsonCallback<ResponseData<AttendanceMonthStatisticsInfo>>) {
        val map = HashMap<String, Any?>()
        map["projId"] = proId
        map["personId"] = userId
        map["date"] = date
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + ATTENDANCE_MONTH_COUNT, map, ATTENDANCE_MONTH_COUNT, jsonCallback)
    }

    /**
     * Sends the same three keys as getPersonalMonthStatistics, but to a different path, and
     * expects a list back instead of a single object.
     */
    fun getMonthStatistics(proId: String, userId: String, date: String, jsonCallback: JsonCallback<ResponseData<List<AttendanceMonthStatisticsInfo2>>>) {
        val map = HashMap<String, Any?>()
        map["projId"] = proId
        map["personId"] = userId
        map["date"] = date
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + ATTENDANCE_MONTH_STATISTICS, map, ATTENDANCE_MONTH_STATISTICS, jsonCallback)
    }

    /**
     * The only request without projId: the caller's JSONArray picks the departments and is placed
     * whole under the key list.
     */
    fun getDepartmentStatistics(date: String, departmentIds: JSONArray, jsonCallback: JsonCallback<ResponseData<List<AttendanceDepartmentStatisticsInfo>>>) {
        val map = HashMap<String, Any?>()
        map["date"] = date
        map["list"] = departmentIds
        OkGoHelper.getInstance().postJson(HostConfig2.getHost2() + ATTENDANCE_DEPARTMENT_STATISTICS, map, ATTENDANCE_DEPARTMENT_STATISTICS, jsonCallback)
    }

    fun getDepartmentList(proId: String, jsonCallback: JsonCallback<ResponseData<List<AttendanceDepartmentInfo>>>) {
        val map = HashMap<String, Any?>()
        map["projId"] = proId
        OkGoHelper.getInstance().get2(HostConfig2.getHost2() + GET_DEPARTMENT_LIST, map, GET_DEPARTMENT_LIST, jsonCallback)
    }

    /**
     * Endpoint paths are relative and are joined to the host at call time, so each request uses
     * whatever HostConfig2.getHost2() returns at that moment.
     */
    companion object {
        const val UPDATE_ATTENDANCE_SETTING = "/authority/laborAttendanceBase/insertOrUpdate"
        const val GET_ATTENDANCE_SETTING = "/authority/laborAttendanceBase/selectByProjId"
        const val ATTENDANCE_CLOCK = "/authority/laborAttendanceApp/insert"
        const val GET_ATTENDANCE_CLOCK = "/authority/laborAttendanceApp/selectByPerson"
        const val ATTENDANCE_MONTH_COUNT = "/authority/laborAttendanceApp/selectMonthCount"
        const val ATTENDANCE_MONTH_STATISTICS = "/authority/laborAttendanceApp/selectByPersonMonth"
        const val ATTENDANCE_DEPARTMENT_STATISTICS = "/authority/laborAttendanceApp/selectCountByTeam"
        const val GET_DEPARTMENT_LIST = "/authority/laborAttendanceApp/selectDeptByProjId"

        private var model: AttendanceModel? = null

        /**
         * Creates the instance on the first call and returns that same instance afterwards.
         * Because the constructor is private, this is the only way to obtain an AttendanceModel.
         */
        fun newInstance(): AttendanceModel {
            if (model == null)
                model = AttendanceModel()
            return model!!
        }
    }

}
