/*
 * Shows per-person attendance rows for a department, with clock-in, clock-out and worked length,
 * unless the adapter was built with type 2, in which case only department and name appear. type is
 * fixed at construction, so switching modes needs a new adapter. convert leaves the duration maths
 * to calculateTimeLength, which hands hours and minutes back through a callback.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalia.qxn.wisdomsitepro.R
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceDepartmentStatisticsInfo

/**
 * 部门考勤统计
 */
class DepartmentClockAdapter(layout: Int = R.layout.adapter_department_clock, datas: MutableList<AttendanceDepartmentStatisticsInfo>, private val type: Int) :
        BaseQuickAdapter<AttendanceDepartmentStatisticsInfo, BaseViewHolder>(layout, datas) {

    override fun convert(helper: BaseViewHolder, item: AttendanceDepartmentStatisticsInfo) {
        helper.setText(R.id.tv_department, item.deptName)
        helper.setText(R.id.tv_name, item.personName)
        // setGone with false hides the view as GONE; the else branch must show the views again
        // because rows are recycled.
        if (type==2){
            helper.setGone(R.id.tv_to_work_time,false)
            helper.setGone(R.id.tv_off_work_time,false)
            helper.setGone(R.id.tv_work_length,false)
        }else{
            helper.setGone(R.id.tv_to_work_time,true)
            helper.setGone(R.id.tv_off_work_time,true)
            helper.setGone(R.id.tv_work_length,true)

            helper.setText(R.id.tv_to_work_time, if (item.startTime.isNullOrEmpty()) "未打卡" else item.startTime)
            helper.setText(R.id.tv_off_work_time, if (item.endTime.isNullOrEmpty()) "未打卡" else item.endTime)
            calculateTimeLength(item) { h, m ->
                helper.setText(R.id.tv_work_length, "${h}小时${m}分")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun calculateTimeLength(info: AttendanceDepartmentStatisticsInfo, action: (hour: Int, minute: Int) -> Unit) {
        var hour = 0
        var min = 0
        if (!info.startTime.isNullOrEmpty() && !info.endTime.isNullOrEmpty()) {
            if (info.startTime.contains(":") && info.endTime.contains(":")) {
                // Each time is read as hours and minutes around the first colon and turned into
                // minutes since midnight; e.g. 08:30 and 17:45 give 510 and 1065, a length of 555,
                // shown as 9小时15分. A missing or colon-free time leaves 0 and 0.
                val startTimeLength = info.startTime.split(":")[0].toInt() * 60 + info.startTime.split(":")[1].toInt()
                val endTimeLength = info.endTime.split(":")[0].toInt() * 60 + info.endTime.split(":")[1].toInt()
                val length = endTimeLength - startTimeLength
                hour = length / 60
                min = length % 60
            }
        }
        action(hour, min)
    }
}
