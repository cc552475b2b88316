/*
 * Defines the view and presenter pair for a project's contract ledger. One query fetches the
 * project's account money summary, and the other fetches contract account entries page by page,
 * filtered by an Int contract type.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation

import cdsp.android.presenter.BasePresenter
import cdsp.android.ui.base.BaseView

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AccountMoneyInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractAccountInfo
import com.zallalia.qxn.wisdomsitepro.model.ContractModel

interface ContractLedgerContract {
    interface View : BaseView {
        fun showAccountMoney(accountMoneyInfo: AccountMoneyInfo)

        fun showContractAccount(pageInfo: PageInfo<ContractAccountInfo>)
    }

    abstract class Presenter(view: View, model: ContractModel) :
            BasePresenter<View, ContractModel>(view, model) {

        abstract fun getAccountMoney(proId: String)

        /**
         * currentPage and pageSize select the page, and the view receives each page wrapped in a
         * PageInfo.
         */
        abstract fun getContractAccount(proId: String, contractType: Int, currentPage: Int,
                                        pageSize: Int)
    }
}
