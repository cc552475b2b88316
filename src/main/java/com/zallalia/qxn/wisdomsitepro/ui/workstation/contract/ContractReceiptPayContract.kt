/*
 * Declares the view callbacks and the abstract presenter operations for a contract's receipt and
 * payment records. The operations cover a total amount, a paged list, a single record's detail,
 * and add, edit and delete. A presenter built on BasePresenter with a ContractModel issues each
 * request and reports its result through the matching View method. For example,
 * getContractReceiptPayList reports through showReceiptPayList, and deleteReceiptPay through
 * showReceiptPayDeleteSuccess.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract

import cdsp.android.presenter.BasePresenter
import cdsp.android.ui.base.BaseView

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ReceiptPayDetail
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ReceiptPayInfo
import com.zallalia.qxn.wisdomsitepro.model.ContractModel

/***
 * 合同 收款付款
 */
interface ContractReceiptPayContract {

    interface View : BaseView {
        /**
         * Both money here and detail in showReceiptPayDetail are nullable, so an implementation
         * must handle a missing total or a missing record.
         */
        fun showTotalMoney(money: String?)

        fun showReceiptPayList(info: PageInfo<ReceiptPayInfo>)

        fun showReceiptPayDetail(detail: ReceiptPayDetail?)

        fun showReceiptPayAddSuccess()

        fun showReceiptPayDeleteSuccess()

        fun showReceiptPayEditSuccess()
    }

    abstract class Presenter(view: View, model: ContractModel) :
        BasePresenter<View, ContractModel>(view, model) {

        abstract fun getContractReceiptPayTotalMoney(contractId: String, contractType: Int)

        /**
         * currentPage and pageSize select the slice that comes back through showReceiptPayList as
         * a PageInfo.
         */
        abstract fun getContractReceiptPayList(
            proId: String,
            contractId: String,
            contractType: Int,
            currentPage: Int,
            pageSize: Int
        )

        abstract fun getReceiptPayDetail(paymentId: String)

        abstract fun addReceiptPay(
            projId: String,
            contractId: String,
            eceiptPayType: Int,
            eceiptPayName: String,
            eceiptPayMoney: String,
            eceiptPayPlanId: String?,
            eceiptPayPlanName: String?,
            eceiptPayMsg: String,
            eceiptPayUnit: String,
            eceiptPayPeople: String,
            eceiptPayDate: String,
            files: List<FileEntity>
        )

        /**
         * Takes the same fields as addReceiptPay but identifies the record by trueEceiptPayId
         * instead of the contract id. In both methods the plan id and plan name may be null.
         */
        abstract fun editReceiptPay(
            projId: String,
            trueEceiptPayId: String,
            eceiptPayType: Int,
            eceiptPayName: String,
            eceiptPayMoney: String,
            eceiptPayPlanId: String?,
            eceiptPayPlanName: String?,
            eceiptPayMsg: String,
            eceiptPayUnit: String,
            eceiptPayPeople: String,
            eceiptPayDate: String,
            files: List<FileEntity>
        )

        abstract fun deleteReceiptPay(paymentId: String)

    }

}
