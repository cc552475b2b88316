/*
 * Defines the view and presenter pair for a paged list of contract receipt and payment records,
 * implemented by ContractListPresenter in this package.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation

import cdsp.android.presenter.BasePresenter
import cdsp.android.ui.base.BaseView

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractReceiptPayInfo
import com.zallalia.qxn.wisdomsitepro.model.ContractModel

interface ContractListContract {
    interface View : BaseView {
        fun showContractList(data: PageInfo<ContractReceiptPayInfo>)
    }

    abstract class Presenter(view: View, model: ContractModel) :
            BasePresenter<View, ContractModel>(view, model) {

        /**
         * contractType is a String here, while the other contract queries in this package take an
         * Int; paymentType is an Int.
         */
        abstract fun getContractList(proId: String, paymentType: Int, contractType: String,
                                     contractDate: String, currentPage: Int, pageSize: Int)
    }
}
