/*
 * Defines the view and presenter pair for attendance clocking. The presenter reads a user's clock
 * record for a project and date, or submits a clock entry with address and coordinates. The view
 * shows the record or a success signal.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation

import cdsp.android.presenter.BasePresenter
import cdsp.android.ui.base.BaseView

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceClockInfo
import com.zallalia.qxn.wisdomsitepro.model.AttendanceModel

interface AttendanceClockContract {
    interface View : BaseView {
        /**
         * The record is nullable, so the view has to handle no record for that date.
         */
        fun showClockInfo(info: AttendanceClockInfo?)

        fun showClockSuccess()
    }

    abstract class Presenter(view: View, model: AttendanceModel) :
            BasePresenter<View, AttendanceModel>(view, model) {

        abstract fun getAttendanceClock(proId: String, userId: String, date: String)

        /**
         * isInRange and isMorning are Int flags, not Boolean.
         */
        abstract fun doAttendanceClock(proId: String, address: String, latitude: Double, longitude: Double, userId: String,
                                       remark: String, isInRange: Int, id: String, isMorning: Int)
    }
}
