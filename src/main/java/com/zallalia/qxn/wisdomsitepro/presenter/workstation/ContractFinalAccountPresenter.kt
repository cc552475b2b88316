/*
 * Edits and loads the final account of a contract through ContractModel, with one callback per
 * request. Both callbacks follow the same pattern. On start they call the base JsonCallback hook
 * and then show a progress message, and on finish they call the base hook and then hide it. A
 * reply with isSuccess true goes to the matching view method, while a rejected reply or a
 * transport error goes to showError. View calls happen only while isAttach is true.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation

import cdsp.android.http.JsonCallback
import cdsp.android.http.ResponseData

import com.google.gson.reflect.TypeToken
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractFinalAccountContract
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractFinalAccountInfo
import com.zallalia.qxn.wisdomsitepro.model.ContractModel

class ContractFinalAccountPresenter(view: ContractFinalAccountContract.View, model: ContractModel)
    : ContractFinalAccountContract.Presenter(view, model) {
    /**
     * The money and note values are passed on unchanged as strings. This presenter does no
     * parsing, checking or arithmetic on them.
     */
    override fun editFinalAccount(contractId: String, contractMoney: String, auditMoney: String, auditedMoney: String,
                                  differMoney: String, note: String) {
        (model as ContractModel).editFinalAccount(contractId, contractMoney, auditMoney, auditedMoney, differMoney, note,
                object : JsonCallback<ResponseData<NullEntity>>(object : TypeToken<ResponseData<NullEntity>>() {

                }) {
                    override fun onStart() {
                        // The base hook runs before the view is touched, so whatever JsonCallback
                        // does on start still happens when isAttach is false.
                        super.onStart()
                        if (isAttach) {
                            view.showProgress("\u63d0\u4ea4\u4e2d...")
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        if (isAttach) {
                            view.hideProgress()
                        }
                    }

                    override fun onSuccess(data: ResponseData<NullEntity>) {
                        if (isAttach) {
                            if (data.isSuccess) {
                                view.showFinalAccountEditSuccess()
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

    /**
     * Requests the final account of one contract. The TypeToken fixes the parsed reply type to
     * ResponseData<ContractFinalAccountInfo>, so data.result arrives already typed for
     * showFinalAccount.
     */
    override fun getFinalAccountInfo(contractId: String) {
        (model as ContractModel).getFinalAccountInfo(contractId,
                object : JsonCallback<ResponseData<ContractFinalAccountInfo>>(object : TypeToken<ResponseData<ContractFinalAccountInfo>>() {

                }) {
                    override fun onStart() {
                        super.onStart()
                        if (isAttach) {
                            view.showProgress("\u83b7\u53d6\u6570\u636e\u4e2d")
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        if (isAttach) {
                            view.hideProgress()
                        }
                    }

                    override fun onSuccess(data: ResponseData<ContractFinalAccountInfo>) {
                        if (isAttach) {
                            if (data.isSuccess) {
                                view.showFinalAccount(data.result)
                            } else {
                                view.showError(data.errmsg)
                            }
                        }
                    }

                    // errcode is not used here. Only the message, which may be null, reaches the
                    // view.
                    override fun onError(errcode: Int, errmsg: String?) {
                        if (isAttach) {
                            view.showError(errmsg)
                        }
                    }
                })
    }
}
