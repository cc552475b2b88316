/*
 * Defines the view and presenter pair for editing a contract's basic info. The view gets only a
 * success callback, with no data returned.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation

import cdsp.android.presenter.BasePresenter
import cdsp.android.ui.base.BaseView

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractDetail
import com.zallalia.qxn.wisdomsitepro.model.ContractModel

/**
 * 编辑合同基本信息
 */
interface ContractEditContract {

    interface View : BaseView {
        fun showContractEditSuccess()
    }

    abstract class Presenter(view: View, model: ContractModel) :
            BasePresenter<View, ContractModel>(view, model) {

        /**
         * Takes the same ContractInfo and FileEntity list shape as addContract, with contractId
         * naming the record to change.
         */
        abstract fun editContract(proId: String, contractId: String, contractInfo: ContractDetail.ContractInfo,
                                  files: List<FileEntity>)
    }
}
