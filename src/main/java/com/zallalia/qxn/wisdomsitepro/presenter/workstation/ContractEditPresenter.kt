/*
 * Submits an edit of one contract through ContractModel and reports the outcome to the view. The
 * request's callback shows a progress message on start and hides it on finish. A successful reply
 * goes to showContractEditSuccess or to showError, depending on the reply's isSuccess flag. Every
 * view call is made only while isAttach holds.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation

import cdsp.android.http.JsonCallback
import cdsp.android.http.ResponseData

import com.google.gson.reflect.TypeToken
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractEditContract
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractDetail
import com.zallalia.qxn.wisdomsitepro.model.ContractModel

class ContractEditPresenter(view: ContractEditContract.View, model: ContractModel) : ContractEditContract.Presenter(view, model) {
    /**
     * The model is cast to ContractModel. The constructor accepts only that type, so the cast
     * holds for the model given here. All four arguments are passed on unchanged.
     */
    override fun editContract(proId: String, contractId: String, contractInfo: ContractDetail.ContractInfo, files: List<FileEntity>) {
        (model as ContractModel).editContract(proId, contractId, contractInfo,  files, object : JsonCallback<ResponseData<NullEntity>>(object : TypeToken<ResponseData<NullEntity>>() {

        }) {
            override fun onStart() {
                if (isAttach) {
                    view.showProgress("\u63d0\u4ea4\u6570\u636e\u4e2d...")
                }
            }

            override fun onFinish() {
                if (isAttach) {
                    view.hideProgress()
                }
            }

            override fun onSuccess(data: ResponseData<NullEntity>) {
                if (isAttach) {
                    // A reply that arrives with isSuccess false is a rejection, not a transport
                    // failure, so its errmsg is shown the same way as an onError message.
                    if (data.isSuccess) {
                        view.showContractEditSuccess()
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
