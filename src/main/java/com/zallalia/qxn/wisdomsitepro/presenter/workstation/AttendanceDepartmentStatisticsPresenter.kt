/*
 * Loads a project's department list and per-department attendance statistics for a date,
 * forwarding each result to the view. Both methods follow one pattern: cast the inherited model to
 * AttendanceModel, issue the request, and handle the outcome in an anonymous JsonCallback. The
 * department ids for the statistics request are a JSONArray supplied by the caller; this class
 * does not link the two requests. Every hook checks isAttach before touching the view.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation

import cdsp.android.http.JsonCallback
import cdsp.android.http.ResponseData

import com.google.gson.reflect.TypeToken
import com.zallalia.qxn.wisdomsitepro.contract.workstation.AttendanceDepartmentStatisticsContract
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceDepartmentInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceDepartmentStatisticsInfo
import com.zallalia.qxn.wisdomsitepro.model.AttendanceModel

import org.json.JSONArray

class AttendanceDepartmentStatisticsPresenter(view: AttendanceDepartmentStatisticsContract.View,
                                              model: AttendanceModel) : AttendanceDepartmentStatisticsContract.Presenter(view, model) {
    /**
     * The TypeToken subclass keeps the nested List<AttendanceDepartmentStatisticsInfo> type at
     * runtime, which erasure would otherwise drop.
     */
    override fun getDepartmentStatistics(date: String, departmentIds: JSONArray) {
        (model as AttendanceModel).getDepartmentStatistics(date, departmentIds, object : JsonCallback<ResponseData<List<AttendanceDepartmentStatisticsInfo>>>(object : TypeToken<ResponseData<List<AttendanceDepartmentStatisticsInfo>>>() {}) {
            // super.onStart runs before the progress dialog is shown, and only an attached view
            // receives the dialog. onFinish follows the same order when hiding it.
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

            // When isSuccess is false, errmsg is shown instead of a list. On success, data.result
            // is forwarded without a null check.
            override fun onSuccess(data: ResponseData<List<AttendanceDepartmentStatisticsInfo>>) {
                if (isAttach) {
                    if (data.isSuccess) {
                        view.showDepartmentStatistics(data.result)
                    } else {
                        view.showError(data.errmsg)
                    }
                }
            }

            // Transport-level failures arrive here rather than in onSuccess; the nullable errmsg
            // is shown as is.
            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach) {
                    view.showError(errmsg)
                }
            }
        })
    }

    /**
     * Uses the same callback shape and the same progress text as getDepartmentStatistics, so the
     * progress shown does not tell the two requests apart.
     */
    override fun getDepartmentList(proId: String) {
        (model as AttendanceModel).getDepartmentList(proId, object : JsonCallback<ResponseData<List<AttendanceDepartmentInfo>>>(object : TypeToken<ResponseData<List<AttendanceDepartmentInfo>>>() {}) {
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

            // The department list goes to showDepartmentList only when the server reports success;
            // otherwise its errmsg is shown.
            override fun onSuccess(data: ResponseData<List<AttendanceDepartmentInfo>>) {
                if (isAttach) {
                    if (data.isSuccess) {
                        view.showDepartmentList(data.result)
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
