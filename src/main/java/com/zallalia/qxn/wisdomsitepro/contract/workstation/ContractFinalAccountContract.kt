/*
 * Defines the view and presenter pair for a contract's final account. The presenter loads it by
 * contract id or saves edited amounts with a note, and the view shows the loaded info or an edit
 * success.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation

import cdsp.android.presenter.BasePresenter
import cdsp.android.ui.base.BaseView

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractFinalAccountInfo
import com.zallalia.qxn.wisdomsitepro.model.ContractModel

interface ContractFinalAccountContract {
    interface View : BaseView {
        fun showFinalAccount(info: ContractFinalAccountInfo)

        fun showFinalAccountEditSuccess()
    }

    abstract class Presenter(view: View, model: ContractModel) :
            BasePresenter<View, ContractModel>(view, model) {

        abstract fun getFinalAccountInfo(contractId: String)

        /**
         * Every amount is passed as a String, so number formatting and parsing happen outside this
         * signature.
         */
        abstract fun editFinalAccount(contractId: String, contractMoney: String,
                                      auditMoney: String, auditedMoney: String,
                                      differMoney: String, note: String)
    }
}
