/*
 * Submits a new contract with its attached files through ContractModel and reports the outcome to
 * the ContractAddContract view. The JsonCallback shows a progress text on start, hides it on
 * finish, and routes the reply to showContractAddSuccess or showError. It does nothing to the view
 * unless isAttach is true.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation

import cdsp.android.http.JsonCallback
import cdsp.android.http.ResponseData
import com.google.gson.reflect.TypeToken
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractAddContract
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractDetail
import com.zallalia.qxn.wisdomsitepro.model.ContractModel

class ContractAddPresenter(view: ContractAddContract.View, model: ContractModel) : ContractAddContract.Presenter(view, model) {

    /**
     * Passes proId, contractInfo and files to the model as given. The reply is parsed as
     * ResponseData<NullEntity>, so no payload is read from it.
     */
    override fun addContract(proId: String, contractInfo: ContractDetail.ContractInfo, files: List<FileEntity>) {
        (model as ContractModel).addContract(proId, contractInfo, files, object : JsonCallback<ResponseData<NullEntity>>(object : TypeToken<ResponseData<NullEntity>>() {
        }) {
            override fun onStart() {
                if (isAttach) {
                    view.showProgress("提交数据中...")
                }
            }

            override fun onFinish() {
                if (isAttach) {
                    view.hideProgress()
                }
            }

            // Only the isSuccess flag is read here. When it is false, the server's errmsg goes to
            // showError.
            override fun onSuccess(data: ResponseData<NullEntity>) {
                if (isAttach) {
                    if (data.isSuccess) {
                        view.showContractAddSuccess()
                    } else {
                        view.showError(data.errmsg)
                    }
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach) {
                    view.showError(errmsg)
                }
            }
        })
    }
}
