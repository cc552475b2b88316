/*
 * Defines the view and presenter pair for a contract's plans: adding, deleting, editing, paged
 * listing, detail lookup and a total amount query. Each presenter operation has its own view
 * callback. The three write operations report only success, while the reads deliver a PageInfo, a
 * ContractPlanDetail or the total as a String.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation

import cdsp.android.presenter.BasePresenter
import cdsp.android.ui.base.BaseView

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractPlanDetail
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractPlanInfo
import com.zallalia.qxn.wisdomsitepro.model.ContractModel

interface ContractPlanContract {
    interface View : BaseView {
        fun showAddPlanSuccess()

        fun showDeletePlanSuccess()

        fun showEditPlanSuccess()

        fun showPlanList(pageInfo: PageInfo<ContractPlanInfo>)

        fun showPlanDetail(detail: ContractPlanDetail)

        /**
         * The total arrives as a String, not a number.
         */
        fun showPlanTotalMoney(money: String)
    }

    abstract class Presenter(view: View, model: ContractModel) :
            BasePresenter<View, ContractModel>(view, model) {

        abstract fun addContractPlan(proId: String, contractId: String, date: String,
                                     money: String, remark: String, planName: String,
                                     planType: Int, files: List<FileEntity>)

        /**
         * Needs only the plan id, and its view callback carries no data.
         */
        abstract fun deleteContractPlan(planId: String)

        /**
         * Takes the same fields as addContractPlan, plus the planId of the plan being changed.
         */
        abstract fun editContractPlan(proId: String, contractId: String, planId: String,
                                      date: String, money: String, remark: String,
                                      planName: String, planType: Int, files: List<FileEntity>)

        /**
         * Paged like the ledger query, with currentPage and pageSize, and filtered by both
         * contractId and an Int contractType.
         */
        abstract fun getContractPlanList(proId: String, contractId: String, contractType: Int,
                                         currentPage: Int, pageSize: Int)

        abstract fun getContractPlanDetail(planId: String)

        abstract fun getContractPlanTotalMoney(contractId: String, contractType: Int)
    }
}
