/*
 * Runs the clock-in and clock-record requests for an attendance screen and routes each outcome to
 * the view. Each call casts the inherited model to AttendanceModel and supplies an anonymous
 * JsonCallback. Its hooks show progress on start, hide it on finish, and pass either the result or
 * an error message to the view. Every hook first checks isAttach, so a response that arrives after
 * the view is detached changes nothing on screen.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation

import cdsp.android.http.JsonCallback
import cdsp.android.http.ResponseData

import com.google.gson.reflect.TypeToken
import com.zallalia.qxn.wisdomsitepro.contract.workstation.AttendanceClockContract
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceClockInfo
import com.zallalia.qxn.wisdomsitepro.model.AttendanceModel

class AttendanceClockPresenter(view: AttendanceClockContract.View,
                               model: AttendanceModel) : AttendanceClockContract.Presenter(view, model) {
    /**
     * The cast throws ClassCastException if the inherited model is not an AttendanceModel. The
     * anonymous TypeToken subclass keeps the full generic type ResponseData<Unit?> at runtime for
     * the callback.
     */
    override fun doAttendanceClock(proId: String, address: String, latitude: Double,
                                   longitude: Double, userId: String, remark: String,
                                   isInRange: Int, id: String, isMorning: Int) {
        (model as AttendanceModel).doAttendanceClock(proId, address, latitude, longitude, userId,
                remark, isInRange, id, isMorning, object : JsonCallback<ResponseData<Unit?>>(
                object : TypeToken<ResponseData<Unit?>>() {}) {
            override fun onStart() {
                if (isAttach) {
                    view.showProgress("考勤打卡中...")
                }
            }

            override fun onFinish() {
                if (isAttach) {
                    view.hideProgress()
                }
            }

            // A delivered response can still report failure: when isSuccess is false, the server's
            // errmsg is shown instead of the success state.
            override fun onSuccess(data: ResponseData<Unit?>) {
                if (isAttach) {
                    if (data.isSuccess) {
                        view.showClockSuccess()
                    } else {
                        view.showError(data.errmsg)
                    }
                }
            }

            // errmsg is nullable and is passed to showError unchanged.
            override fun onError(errcode: Int, errmsg: String?) {
                if (isAttach) {
                    view.showError(errmsg)
                }
            }
        })
    }

    override fun getAttendanceClock(proId: String, userId: String, date: String) {
        (model as AttendanceModel).getAttendanceClock(proId, userId, date, object : JsonCallback<ResponseData<AttendanceClockInfo?>>(
                object : TypeToken<ResponseData<AttendanceClockInfo?>>() {}) {
            override fun onStart() {
                if (isAttach) {
                    view.showProgress("请求数据中...")
                }
            }

            override fun onFinish() {
                if (isAttach) {
                    view.hideProgress()
                }
            }

            // data.result may be null, as its type AttendanceClockInfo? allows, and it is passed
            // to showClockInfo as is.
            override fun onSuccess(data: ResponseData<AttendanceClockInfo?>) {
                if (isAttach) {
                    if (data.isSuccess) {
                        view.showClockInfo(data.result)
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
