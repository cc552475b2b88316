/*
 * Fetches the plan list for a contract through ContractModel.getPlanList and passes it to
 * PlanListContract.View. The callback shows and hides a progress message around the request and
 * sends either the result or errmsg to the view, checking isAttach before every view call.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation

import cdsp.android.http.JsonCallback
import cdsp.android.http.ResponseData

import com.google.gson.reflect.TypeToken
import com.zallalia.qxn.wisdomsitepro.contract.workstation.PlanListContract
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.PlanInfo
import com.zallalia.qxn.wisdomsitepro.model.ContractModel

class PlanListPresenter(view: PlanListContract.View, model: ContractModel) : PlanListContract.Presenter(view, model) {

    /**
     * 获取方案列表
     */
    override fun getPlanList(contractId: String, contractType: Int) {
        model.getPlanList(contractId, contractType, object : JsonCallback<ResponseData<List<PlanInfo>>>(object : TypeToken<ResponseData<List<PlanInfo>>>() {}) {
            override fun onStart() {
                // Unlike the other hooks here, onStart and onFinish run the JsonCallback base
                // behaviour before touching the view.
                super.onStart()
                if (isAttach) view.showProgress("获取数据中...")
            }

            override fun onFinish() {
                super.onFinish()
                if (isAttach) view.hideProgress()
            }

            override fun onSuccess(data: ResponseData<List<PlanInfo>>) {
                if (isAttach) {
                    if (data.isSuccess) {
                        view.showPlanList(data.result)
                    } else {
                        view.showError(data.errmsg)
                    }
                }
            }

            // errcode is not used; only errmsg, which may be null, reaches the view.
            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach) view.showError(errmsg)
            }
        })
    }
}
