/*
 * Defines the view and presenter pair for creating a contract. The presenter takes the contract
 * info and attached files for a project, and the view needs only a success callback.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation

import cdsp.android.presenter.BasePresenter
import cdsp.android.ui.base.BaseView

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractDetail
import com.zallalia.qxn.wisdomsitepro.model.ContractModel

/**
 * 添加合同基本信息
 */
interface ContractAddContract {
    interface View : BaseView {
        fun showContractAddSuccess()
    }

    abstract class Presenter(view: View, model: ContractModel) :
            BasePresenter<View, ContractModel>(view, model) {

        /**
         * Takes no contract id, unlike editContract in ContractEditContract, which also takes the
         * contractId of an existing record.
         */
        abstract fun addContract(proId: String, contractInfo: ContractDetail.ContractInfo,
                                 files: List<FileEntity>)
    }
}
