/*
 * Defines the view and presenter pair for listing a contract's plans without paging. The presenter
 * queries by contract id and Int contract type, and the view receives a plain List of PlanInfo.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation

import cdsp.android.presenter.BasePresenter
import cdsp.android.ui.base.BaseView

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.PlanInfo
import com.zallalia.qxn.wisdomsitepro.model.ContractModel

interface PlanListContract {
    interface View : BaseView {
        fun showPlanList(list: List<PlanInfo>)
    }

    abstract class Presenter(view: View, model: ContractModel) :
            BasePresenter<View, ContractModel>(view, model) {

        abstract fun getPlanList(contractId: String, contractType: Int)
    }
}
