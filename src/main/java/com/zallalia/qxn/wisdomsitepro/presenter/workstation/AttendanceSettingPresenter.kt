/*
 * Asks AttendanceModel to read or save a project's attendance settings and turns each request's
 * callback events into calls on the AttendanceSettingContract view. Each request passes an
 * anonymous JsonCallback: onStart shows a progress text, onFinish hides it, onSuccess branches on
 * the response's isSuccess flag, and onError forwards the message. Every callback checks isAttach
 * first and touches the view only when it is true.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation

import cdsp.android.http.JsonCallback
import cdsp.android.http.ResponseData
import com.google.gson.reflect.TypeToken
import com.zallalia.qxn.wisdomsitepro.contract.kanban.AttendanceSettingContract
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceSettingInfo
import com.zallalia.qxn.wisdomsitepro.model.AttendanceModel

class AttendanceSettingPresenter(view: AttendanceSettingContract.View, model: AttendanceModel) : AttendanceSettingContract.Presenter(view, model) {

    /**
     * Saves info for project proId. The anonymous TypeToken subclass keeps the generic type
     * ResponseData<Unit> at runtime, which Gson needs to parse the body despite type erasure.
     * Since the payload is Unit, only isSuccess matters.
     */
    override fun updateAttendanceSetting(info: AttendanceSettingInfo, proId: String) {
        (model as AttendanceModel).updateAttendanceSetting(info, proId, object : JsonCallback<ResponseData<Unit>>(object : TypeToken<ResponseData<Unit>>() {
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

            // A reply that parses but has isSuccess false goes to showError with the server's
            // errmsg, the same view call a failed request makes in onError.
            override fun onSuccess(data: ResponseData<Unit>) {
                if (isAttach) {
                    if (data.isSuccess) {
                        view.showUpdateAttendanceSetting()
                    } else {
                        view.showError(data.errmsg)
                    }
                }
            }

            override fun onError(errcode: Int, errmsg: String) {
                if (isAttach) {
                    view.showError(errmsg)
                }
            }
        })
    }

    /**
     * Loads the settings for proId. On success, data.result is passed straight to showSetting.
     */
    override fun getAttendanceSetting(proId: String) {
        (model as AttendanceModel).getAttendanceSetting(proId, object : JsonCallback<ResponseData<AttendanceSettingInfo>>(object : TypeToken<ResponseData<AttendanceSettingInfo>>() {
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

            override fun onSuccess(data: ResponseData<AttendanceSettingInfo>) {
                if (isAttach) {
                    if (data.isSuccess) {
                        view.showSetting(data.result)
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
