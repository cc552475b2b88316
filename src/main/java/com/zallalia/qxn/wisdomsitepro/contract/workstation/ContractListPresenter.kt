/*
 * Implements ContractListContract by passing the query straight to ContractModel. A JsonCallback
 * parses the reply as ResponseData wrapping a PageInfo of ContractReceiptPayInfo. Each callback
 * checks isAttach before touching the view, so a result that arrives after the view detaches is
 * dropped.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation

import cdsp.android.http.JsonCallback
import cdsp.android.http.ResponseData

import com.google.gson.reflect.TypeToken
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractReceiptPayInfo
import com.zallalia.qxn.wisdomsitepro.model.ContractModel

class ContractListPresenter constructor(view: ContractListContract.View, model: ContractModel)
    : ContractListContract.Presenter(view, model) {

    override fun getContractList(proId: String, paymentType: Int, contractType: String,
                                 contractDate: String, currentPage: Int, pageSize: Int) {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which Gson
        // needs to deserialize the nested PageInfo<ContractReceiptPayInfo>.
        model.getContractList(proId, paymentType, contractType, contractDate, currentPage, pageSize,
                object : JsonCallback<ResponseData<PageInfo<ContractReceiptPayInfo>>>(
                        object : TypeToken<ResponseData<PageInfo<ContractReceiptPayInfo>>>() {}) {
                    // Hides the progress indicator when the request finishes, after the base
                    // class's onFinish has run.
                    override fun onFinish() {
                        super.onFinish()
                        if (isAttach) {
                            view.hideProgress()
                        }
                    }

                    override fun onSuccess(data: ResponseData<PageInfo<ContractReceiptPayInfo>>) {
                        if (isAttach) {
                            // A delivered response can still report failure, and isSuccess decides
                            // whether the view gets the page or errmsg.
                            if (data.isSuccess) {
                                view.showContractList(data.result)
                            } else {
                                view.showError(data.errmsg)
                            }
                        }
                    }

                    // errcode is not used; only errmsg reaches the view.
                    override fun onError(errcode: Int, errmsg: String) {
                        if (isAttach) {
                            view.showError(errmsg)
                        }
                    }
                })
    }
}
