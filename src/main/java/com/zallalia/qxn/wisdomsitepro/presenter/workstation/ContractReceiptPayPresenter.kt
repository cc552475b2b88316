/*
 * Handles the receipt and payment records of a contract: deleting one, loading its details,
 * getting the contract's total amount, loading a paged list, and adding or editing an entry. Each
 * method passes its arguments to ContractModel together with an anonymous JsonCallback, whose
 * TypeToken carries the full generic response type so the reply arrives as a typed ResponseData.
 * The callback hooks pass progress, results and errors back to the view. Every view call checks
 * isAttach first, because a reply can arrive after the view has gone. A reply counts as a success
 * only when data.isSuccess is true; otherwise its errmsg is shown, the same way as a transport
 * error.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation

import cdsp.android.http.JsonCallback
import cdsp.android.http.ResponseData
import com.google.gson.reflect.TypeToken
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ReceiptPayDetail
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ReceiptPayInfo
import com.zallalia.qxn.wisdomsitepro.model.ContractModel
import com.zallalia.qxn.wisdomsitepro.ui.workstation.contract.ContractReceiptPayContract

/**
 * desc: 合同收付款管理
 */
class ContractReceiptPayPresenter(view: ContractReceiptPayContract.View, model: ContractModel)
    : ContractReceiptPayContract.Presenter(view, model) {

    override fun deleteReceiptPay(paymentId: String) {
        // The empty anonymous TypeToken subclass keeps ResponseData<NullEntity> at runtime despite
        // type erasure. A delete carries no payload, so only the success flag and message matter.
        model.deleteReceiptPay(paymentId, object : JsonCallback<ResponseData<NullEntity>>(object
        : TypeToken<ResponseData<NullEntity>>() {

        }) {
            // Shows progress before the request starts; onFinish below hides it again.
            override fun onStart() {
                super.onStart()
                if (isAttach) {
                    view.showProgress("删除中...")
                }
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach) {
                    view.hideProgress()
                }
            }

            // A business failure (isSuccess false) goes to showError just like a transport error,
            // so the view has one error path. Only a confirmed success calls
            // showReceiptPayDeleteSuccess.
            override fun onSuccess(data: ResponseData<NullEntity>) {
                if (isAttach) {
                    if (data.isSuccess) {
                        view.showReceiptPayDeleteSuccess()
                    } else {
                        view.showError(data.errmsg)
                    }
                }
            }

            // The errcode is dropped, and only the message reaches the view. That message may be
            // null.
            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach) {
                    view.showError(errmsg)
                }
            }

        })
    }

    /**
     * Follows the same callback pattern as the delete, but a success hands back a ReceiptPayDetail
     * payload.
     */
    override fun getReceiptPayDetail(paymentId: String) {
        model.getReceiptPayDetail(paymentId, object : JsonCallback<ResponseData<ReceiptPayDetail>>
        (object : TypeToken<ResponseData<ReceiptPayDetail>>() {

        }) {
            override fun onStart() {
                super.onStart()
                if (isAttach) {
                    view.showProgress("获取数据中...")
                }
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach) {
                    view.hideProgress()
                }
            }

            override fun onSuccess(data: ResponseData<ReceiptPayDetail>) {
                if (isAttach) {
                    if (data.isSuccess) {
                        // The result object is passed to the view as it is, with no checks or
                        // changes.
                        view.showReceiptPayDetail(data.result)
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
     * No onStart is overridden here, so this request shows no progress message of its own. Its
     * onFinish still hides whatever progress the view is showing.
     */
    override fun getContractReceiptPayTotalMoney(contractId: String, contractType: Int) {
        model.getContractReceiptPayTotalMoney(contractId, contractType, object :
                JsonCallback<ResponseData<String>>(object : TypeToken<ResponseData<String>>() {

        }) {
            override fun onFinish() {
                if (isAttach) {
                    view.hideProgress()
                }
            }

            // The total arrives as a String and is passed on unformatted, so any number formatting
            // is left to the view.
            override fun onSuccess(data: ResponseData<String>) {
                if (isAttach) {
                    if (data.isSuccess)
                        view.showTotalMoney(data.result)
                    else
                        view.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach)
                    view.showError(errmsg)
            }

        })
    }

    /**
     * currentPage and pageSize are passed to the model unchanged. Like the total request, this one
     * hides progress when it finishes but never shows it.
     */
    override fun getContractReceiptPayList(proId: String, contractId: String, contractType: Int,
                                           currentPage: Int, pageSize: Int) {
        model.getContractReceiptPayList(proId, contractId, contractType, currentPage, pageSize,
                object : JsonCallback<ResponseData<PageInfo<ReceiptPayInfo>>>(object :
                TypeToken<ResponseData<PageInfo<ReceiptPayInfo>>>() {

        }) {
            override fun onFinish() {
                super.onFinish()
                if (isAttach) {
                    view.hideProgress()
                }
            }

            override fun onSuccess(data: ResponseData<PageInfo<ReceiptPayInfo>>) {
                if (isAttach) {
                    if (data.isSuccess) {
                        // The whole PageInfo wrapper goes to the view, not just its list of items.
                        view.showReceiptPayList(data.result)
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
     * A null plan id or plan name becomes an empty string before it reaches the model. For
     * example, an entry with eceiptPayPlanId = null is sent with a blank plan id instead of a null
     * one.
     */
    override fun addReceiptPay(projId: String, contractId: String, eceiptPayType: Int, eceiptPayName: String, eceiptPayMoney: String, eceiptPayPlanId: String?, eceiptPayPlanName: String?, eceiptPayMsg: String, eceiptPayUnit: String, eceiptPayPeople: String, eceiptPayDate: String, files: List<FileEntity>) {
        model.addReceiptPay(projId, contractId, eceiptPayType, eceiptPayName, eceiptPayMoney,
                eceiptPayPlanId ?: "", eceiptPayPlanName ?: "", eceiptPayMsg, eceiptPayUnit, eceiptPayPeople,
                eceiptPayDate, files, object : JsonCallback<ResponseData<NullEntity>>(object
        : TypeToken<ResponseData<NullEntity>>() {

        }) {
            override fun onStart() {
                super.onStart()
                if (isAttach) {
                    // The same progress text is used for add and edit, since both submit a full
                    // form and its files.
                    view.showProgress("提交数据中...")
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
                        // The view is told about success only after the server confirms it. On
                        // failure it gets the server's errmsg instead.
                        view.showReceiptPayAddSuccess()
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
     * Takes the same fields as addReceiptPay, but identifies the existing record by
     * trueEceiptPayId instead of a contract id. Null plan fields become empty strings here too.
     */
    override fun editReceiptPay(projId: String, trueEceiptPayId: String, eceiptPayType: Int, eceiptPayName: String, eceiptPayMoney: String, eceiptPayPlanId: String?, eceiptPayPlanName: String?, eceiptPayMsg: String, eceiptPayUnit: String, eceiptPayPeople: String, eceiptPayDate: String, files: List<FileEntity>) {
        model.editReceiptPay(projId, trueEceiptPayId, eceiptPayType, eceiptPayName, eceiptPayMoney,
                eceiptPayPlanId ?: "", eceiptPayPlanName ?: "", eceiptPayMsg, eceiptPayUnit, eceiptPayPeople,
                eceiptPayDate, files, object : JsonCallback<ResponseData<NullEntity>>(object
        : TypeToken<ResponseData<NullEntity>>() {

        }) {
            override fun onStart() {
                super.onStart()
                if (isAttach) {
                    view.showProgress("提交数据中...")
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
                        // Calls a separate success hook from the add path, so the view can react
                        // differently after an edit.
                        view.showReceiptPayEditSuccess()
                    } else {
                        view.showError(data.errmsg)
                    }
                }
            }

            // The same error handling as the other requests: only the possibly null message is
            // shown.
            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach) {
                    view.showError(errmsg)
                }
            }

        })
    }

}
