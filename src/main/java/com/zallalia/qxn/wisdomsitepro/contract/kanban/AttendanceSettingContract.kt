/*
 * Defines the view and presenter pair for a project's attendance settings: the presenter, backed
 * by AttendanceModel, either loads the settings or saves an edited copy.
 */
package com.zallalia.qxn.wisdomsitepro.contract.kanban

import cdsp.android.presenter.BasePresenter
import cdsp.android.ui.base.BaseView

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceSettingInfo
import com.zallalia.qxn.wisdomsitepro.model.AttendanceModel

interface AttendanceSettingContract {
    interface View : BaseView {
        /**
         * The info is nullable, so the view must cope with no settings being delivered.
         */
        fun showSetting(info: AttendanceSettingInfo?)

        fun showUpdateAttendanceSetting()
    }

    abstract class Presenter(view: View, model: AttendanceModel) :
            BasePresenter<View, AttendanceModel>(view, model) {

        abstract fun getAttendanceSetting(proId: String)

        abstract fun updateAttendanceSetting(info: AttendanceSettingInfo, proId: String)
    }
}
