/*
 * Defines the view and presenter pair for a project's contract settings. The presenter loads the
 * setting list or submits changes, and the view shows the list or a success signal.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation

import cdsp.android.presenter.BasePresenter
import cdsp.android.ui.base.BaseView

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractSettingInfo
import com.zallalia.qxn.wisdomsitepro.model.ContractModel

interface ContractSettingContract {
    interface View : BaseView {
        fun showSettingSuccess()

        fun showSettingList(list: List<ContractSettingInfo>)
    }

    abstract class Presenter(view: View, model: ContractModel) :
            BasePresenter<View, ContractModel>(view, model) {

        abstract fun getContractSettingList(proId: String)

        /**
         * Changes are sent as ids to delete plus new ContractSettingInfo entries to add, with no
         * separate list for updates.
         */
        abstract fun contractSettingEdit(proId: String, deleteIds: List<String>,
                                         addList: List<ContractSettingInfo>)
    }
}
