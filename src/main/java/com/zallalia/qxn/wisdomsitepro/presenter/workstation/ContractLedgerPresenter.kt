/*
 * Loads the ledger figures for a project through ContractModel: a money summary, and one page of
 * contract account entries for a given contract type. Each request gets its own callback. Replies
 * with isSuccess true go to showAccountMoney or showContractAccount, while rejected replies and
 * transport errors go to showError. View calls happen only while isAttach is true.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation

import cdsp.android.http.JsonCallback
import cdsp.android.http.ResponseData

import com.google.gson.reflect.TypeToken
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractLedgerContract
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AccountMoneyInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractAccountInfo
import com.zallalia.qxn.wisdomsitepro.model.ContractModel

class ContractLedgerPresenter(view: ContractLedgerContract.View, model: ContractModel) : ContractLedgerContract.Presenter(view, model) {
    override fun getAccountMoney(proId: String) {
        (model as ContractModel).getAccountMoney(proId, object : JsonCallback<ResponseData<AccountMoneyInfo>>(object : TypeToken<ResponseData<AccountMoneyInfo>>() {

        }) {
            // This callback does not call the base JsonCallback onStart or onFinish, so only the
            // view-side work runs in these hooks.
            override fun onStart() {
                if (isAttach) {
                    view.showProgress("\u83b7\u53d6\u6570\u636e\u4e2d...")
                }
            }

            override fun onFinish() {
                if (isAttach) {
                    view.hideProgress()
                }
            }

            override fun onSuccess(data: ResponseData<AccountMoneyInfo>) {
                if (isAttach) {
                    if (data.isSuccess) {
                        view.showAccountMoney(data.result)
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
     * contractType, currentPage and pageSize are forwarded unchanged. No bounds check happens
     * here, so a zero or negative value reaches the model as it is.
     */
    override fun getContractAccount(proId: String, contractType: Int, currentPage: Int, pageSize: Int) {
        (model as ContractModel).getContractAccount(proId, contractType, currentPage, pageSize, object : JsonCallback<ResponseData<PageInfo<ContractAccountInfo>>>(object : TypeToken<ResponseData<PageInfo<ContractAccountInfo>>>() {

        }) {
            // There is no onStart override, so this request shows no progress message of its own.
            // Finishing it still calls hideProgress.
            override fun onFinish() {
                super.onFinish()
                if (isAttach) {
                    view.hideProgress()
                }
            }

            override fun onSuccess(data: ResponseData<PageInfo<ContractAccountInfo>>) {
                if (isAttach) {
                    if (data.isSuccess) {
                        view.showContractAccount(data.result)
                    } else {
                        view.showError(data.errmsg)
                    }
                }
            }

            // errcode is ignored here as well.
            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach) {
                    view.showError(errmsg)
                }
            }
        })
    }
}
