/*
 * Loads one contract by id through ContractModel and shows it on the ContractDetailContract view.
 * The request's JsonCallback wraps the call in a progress display. It hands data.result to
 * showContractDetail when isSuccess is true and sends the server or request error message to
 * showError otherwise, with each step guarded by isAttach.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation

import cdsp.android.http.JsonCallback
import cdsp.android.http.ResponseData
import com.google.gson.reflect.TypeToken
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractDetailContract
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractDetail
import com.zallalia.qxn.wisdomsitepro.model.ContractModel

class ContractDetailPresenter(view: ContractDetailContract.View, model: ContractModel) : ContractDetailContract.Presenter(view, model) {

    /**
     * contractId is passed to the model unchanged. The TypeToken gives Gson the full
     * ResponseData<ContractDetail> type to parse into.
     */
    override fun getContractDetail(contractId: String) {
        (model as ContractModel).getContractDetail(contractId, object : JsonCallback<ResponseData<ContractDetail>>(object : TypeToken<ResponseData<ContractDetail>>() {
        }) {
            override fun onStart() {
                if (isAttach) {
                    view.showProgress("获取数据中...")
                }
            }

            override fun onFinish() {
                if (isAttach) {
                    view.hideProgress()
                }
            }

            override fun onSuccess(data: ResponseData<ContractDetail>) {
                if (isAttach) {
                    if (data.isSuccess) {
                        view.showContractDetail(data.result)
                    } else {
                        view.showError(data.errmsg)
                    }
                }
            }

            // The errmsg here is declared nullable and is handed to showError as is.
            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach) {
                    view.showError(errmsg)
                }
            }
        })
    }
}
