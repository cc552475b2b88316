/*
 * Defines the view and presenter pair for monthly attendance statistics. Both presenter queries
 * take the same project, user and date parameters, and each has its own view callback.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation

import cdsp.android.presenter.BasePresenter
import cdsp.android.ui.base.BaseView

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceMonthStatisticsInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceMonthStatisticsInfo2
import com.zallalia.qxn.wisdomsitepro.model.AttendanceModel

interface AttendanceStatisticsContract {
    interface View : BaseView {
        /**
         * Receives a nullable list of AttendanceMonthStatisticsInfo2, while the personal variant
         * below receives a single nullable AttendanceMonthStatisticsInfo, so the view must handle
         * null in both.
         */
        fun showMonthStatistics(info: List<AttendanceMonthStatisticsInfo2>?)

        fun showPersonalMonthStatistics(info: AttendanceMonthStatisticsInfo?)
    }

    abstract class Presenter(view: View, model: AttendanceModel) :
            BasePresenter<View, AttendanceModel>(view, model) {

        abstract fun getMonthStatistics(proId: String, userId: String, date: String)

        abstract fun getPersonalMonthStatistics(proId: String, userId: String, date: String)
    }
}
