/*
 * Connects a contract-plan screen to ContractModel by forwarding each request to the model method
 * of the same name, along with an anonymous JsonCallback. Each callback's TypeToken tells it how
 * to parse the reply. Every callback checks isAttach before using the view, so a reply that
 * arrives after the view has detached is dropped. Add, edit, delete and detail requests show a
 * progress message in onStart and hide it in onFinish. Each reply is split on isSuccess: a true
 * flag calls the matching view method, and a false flag or a transport error calls showError.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation

import cdsp.android.http.JsonCallback
import cdsp.android.http.ResponseData

import com.google.gson.reflect.TypeToken
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractPlanContract
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractPlanDetail
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractPlanInfo
import com.zallalia.qxn.wisdomsitepro.model.ContractModel

class ContractPlanPresenter(view: ContractPlanContract.View, model: ContractModel) : ContractPlanContract.Presenter(view, model) {

    /**
     * The reply payload is NullEntity, so only the isSuccess flag matters here, and
     * showDeletePlanSuccess receives no data.
     */
    override fun deleteContractPlan(planId: String) {
        (model as ContractModel).deleteContractPlan(planId, object : JsonCallback<ResponseData<NullEntity>>(object : TypeToken<ResponseData<NullEntity>>() {}) {
            override fun onStart() {
                super.onStart()
                // onStart may run after the view has detached, so the guard keeps the progress
                // call off a view that is gone.
                if (isAttach)
                    view.showProgress("删除中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach)
                    view.hideProgress()
            }

            // Reaching onSuccess means the reply was parsed, but the server can still report a
            // failure; in that case errmsg is shown instead of the success message.
            override fun onSuccess(data: ResponseData<NullEntity>) {
                if (isAttach) {
                    if (data.isSuccess)
                        view.showDeletePlanSuccess()
                    else
                        view.showError(data.errmsg)
                }
            }

            // errcode is not used, so every transport or parse failure looks the same to the view
            // and only errmsg is shown.
            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach)
                    view.showError(errmsg)
            }
        })
    }

    /**
     * Takes the same fields as addContractPlan plus planId, which picks the existing plan to
     * change; the files list goes to the model unchanged.
     */
    override fun editContractPlan(proId: String, contractId: String, planId: String, date: String, money: String, remark: String, planName: String, planType: Int, files: List<FileEntity>) {
        (model as ContractModel).editContractPlan(proId, contractId, planId, date, money, remark, planName, planType, files, object : JsonCallback<ResponseData<NullEntity>>(object : TypeToken<ResponseData<NullEntity>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach)
                    view.showProgress("提交数据中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach)
                    view.hideProgress()
            }

            // Like the add and delete callbacks, success passes no data to the view, so the view
            // has to refresh itself if it needs the saved plan.
            override fun onSuccess(data: ResponseData<NullEntity>) {
                if (isAttach) {
                    if (data.isSuccess)
                        view.showEditPlanSuccess()
                    else
                        view.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach)
                    view.showError(errmsg)
            }
        })
    }

    /**
     * No planId is passed here; an empty reply with isSuccess true is the only sign that the plan
     * was created.
     */
    override fun addContractPlan(proId: String, contractId: String, date: String, money: String, remark: String, planName: String, planType: Int, files: List<FileEntity>) {
        (model as ContractModel).addContractPlan(proId, contractId, date, money, remark, planName, planType, files, object : JsonCallback<ResponseData<NullEntity>>(object : TypeToken<ResponseData<NullEntity>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach)
                    view.showProgress("提交数据中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach)
                    view.hideProgress()
            }

            override fun onSuccess(data: ResponseData<NullEntity>) {
                if (isAttach) {
                    if (data.isSuccess)
                        view.showAddPlanSuccess()
                    else
                        view.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach)
                    view.showError(errmsg)
            }
        })
    }

    /**
     * Unlike the requests that change data, this one hands data.result to the view on success.
     */
    override fun getContractPlanDetail(planId: String) {
        (model as ContractModel).getContractPlanDetail(planId, object : JsonCallback<ResponseData<ContractPlanDetail>>(object : TypeToken<ResponseData<ContractPlanDetail>>() {}) {
            override fun onStart() {
                super.onStart()
                if (isAttach)
                    view.showProgress("获取数据中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach)
                    view.hideProgress()
            }

            override fun onSuccess(data: ResponseData<ContractPlanDetail>) {
                if (isAttach) {
                    if (data.isSuccess)
                        view.showPlanDetail(data.result)
                    else
                        view.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach)
                    view.showError(errmsg)
            }
        })
    }

    /**
     * No onStart is overridden, so this request shows no progress message of its own.
     */
    override fun getContractPlanTotalMoney(contractId: String, contractType: Int) {
        (model as ContractModel).getContractPlanTotalMoney(contractId, contractType, object : JsonCallback<ResponseData<String>>(object : TypeToken<ResponseData<String>>() {}) {
            // This onFinish skips super.onFinish, unlike the other callbacks, and only hides
            // progress when the view is attached.
            override fun onFinish() {
                if (isAttach)
                    view.hideProgress()
            }

            // The total arrives as a String and is passed to showPlanTotalMoney without parsing,
            // so its formatting comes from the server.
            override fun onSuccess(data: ResponseData<String>) {
                if (isAttach) {
                    if (data.isSuccess)
                        view.showPlanTotalMoney(data.result)
                    else
                        view.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach)
                    view.showError(errmsg)
            }
        })
    }

    /**
     * currentPage and pageSize go to the model as given, and the reply comes back wrapped in
     * PageInfo, so the view gets the page metadata together with the ContractPlanInfo items.
     */
    override fun getContractPlanList(proId: String, contractId: String, contractType: Int, currentPage: Int, pageSize: Int) {
        (model as ContractModel).getContractPlanList(proId, contractId, contractType, currentPage, pageSize, object : JsonCallback<ResponseData<PageInfo<ContractPlanInfo>>>(object : TypeToken<ResponseData<PageInfo<ContractPlanInfo>>>() {}) {
            // No progress is shown at the start of this request, but it is still hidden on finish.
            override fun onFinish() {
                super.onFinish()
                if (isAttach)
                    view.hideProgress()
            }

            // The whole PageInfo is passed on, so the view decides whether to add the items to a
            // list it already shows or replace it.
            override fun onSuccess(data: ResponseData<PageInfo<ContractPlanInfo>>) {
                if (isAttach) {
                    if (data.isSuccess)
                        view.showPlanList(data.result)
                    else
                        view.showError(data.errmsg)
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach)
                    view.showError(errmsg)
            }
        })
    }
}
