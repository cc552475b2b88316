/*
 * Defines the view and presenter pair for per-department attendance statistics. The presenter
 * lists a project's departments and requests statistics for one date over a chosen set of
 * department ids.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation

import cdsp.android.presenter.BasePresenter
import cdsp.android.ui.base.BaseView

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceDepartmentInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceDepartmentStatisticsInfo
import com.zallalia.qxn.wisdomsitepro.model.AttendanceModel

import org.json.JSONArray

interface AttendanceDepartmentStatisticsContract {
    interface View : BaseView {
        fun showDepartmentList(list: List<AttendanceDepartmentInfo>)

        fun showDepartmentStatistics(list: List<AttendanceDepartmentStatisticsInfo>)
    }

    /**
     * Unlike the other contracts here, view and model are nullable and are passed to BasePresenter
     * unchanged.
     */
    abstract class Presenter(view: View?, model: AttendanceModel?) :
            BasePresenter<View, AttendanceModel>(view, model) {
        abstract fun getDepartmentList(proId: String)

        /**
         * Department ids arrive as an org.json JSONArray, not a Kotlin list.
         */
        abstract fun getDepartmentStatistics(date: String, departmentIds: JSONArray)
    }
}
