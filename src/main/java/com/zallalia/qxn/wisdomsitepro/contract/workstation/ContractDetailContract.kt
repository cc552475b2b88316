/*
 * Defines the view and presenter pair that looks up one contract by id and hands the view a
 * non-null ContractDetail.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation

import cdsp.android.presenter.BasePresenter
import cdsp.android.ui.base.BaseView

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractDetail
import com.zallalia.qxn.wisdomsitepro.model.ContractModel

interface ContractDetailContract {
    interface View : BaseView {
        fun showContractDetail(detail: ContractDetail)
    }

    abstract class Presenter(view: View, model: ContractModel) :
            BasePresenter<View, ContractModel>(view, model) {

        abstract fun getContractDetail(contractId: String)
    }
}
