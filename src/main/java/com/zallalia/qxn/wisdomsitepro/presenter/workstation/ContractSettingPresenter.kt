/*
 * Loads a project's contract settings and saves edits to them through ContractModel, passing
 * results to ContractSettingContract.View. Each request hands the model an anonymous JsonCallback
 * whose TypeToken gives the ResponseData shape to parse. Its hooks show a progress message, hide
 * it, and send either the result or errmsg to the view. Every hook checks isAttach first, so when
 * it is false the view is never touched.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation

import cdsp.android.http.JsonCallback
import cdsp.android.http.ResponseData

import com.google.gson.reflect.TypeToken
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ContractSettingContract
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ContractSettingInfo
import com.zallalia.qxn.wisdomsitepro.model.ContractModel

class ContractSettingPresenter(view: ContractSettingContract.View, model: ContractModel) : ContractSettingContract.Presenter(view, model) {
    /**
     * 获取配置列表
     */
    override fun getContractSettingList(proId: String) {
        // The TypeToken subclass keeps the generic type List<ContractSettingInfo> available at
        // runtime, which a plain class literal would lose to erasure.
        model.getContractSettingList(proId, object : JsonCallback<ResponseData<List<ContractSettingInfo>>>(object : TypeToken<ResponseData<List<ContractSettingInfo>>>() {}) {
            override fun onStart() {
                if (isAttach) view.showProgress("获取数据中...")
            }

            override fun onFinish() {
                if (isAttach) view.hideProgress()
            }

            override fun onSuccess(data: ResponseData<List<ContractSettingInfo>>) {
                if (isAttach) {
                    // A response that parsed can still report failure, in which case errmsg is
                    // shown instead of the list.
                    if (data.isSuccess) {
                        view.showSettingList(data.result)
                    } else {
                        view.showError(data.errmsg)
                    }
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach) view.showError(errmsg)
            }
        })
    }

    /**
     * 更新合同配置
     *
     * @param proId      项目ID
     * @param deleteIds  删除了的合同配置ID集合
     * @param addList    增加编辑的合同配置信息
     */
    override fun contractSettingEdit(proId: String, deleteIds: List<String>, addList: List<ContractSettingInfo>) {
        // Deletions and additions go in one call, and the reply has no payload, so NullEntity is
        // parsed only to read isSuccess and errmsg.
        model.contractSettingEdit(proId, deleteIds, addList, object : JsonCallback<ResponseData<NullEntity>>(object : TypeToken<ResponseData<NullEntity>>() {}) {
            override fun onStart() {
                if (isAttach) view.showProgress("保存中...")
            }

            override fun onFinish() {
                if (isAttach) view.hideProgress()
            }

            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach) view.showError(errmsg)
            }

            override fun onSuccess(data: ResponseData<NullEntity>) {
                if (isAttach) {
                    if (data.isSuccess) {
                        view.showSettingSuccess()
                    } else {
                        view.showError(data.errmsg)
                    }
                }
            }
        })
    }
}
