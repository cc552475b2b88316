/*
 * Fetches monthly attendance statistics from AttendanceModel, either for one user or as a list,
 * and passes them to the AttendanceStatisticsContract view. Both requests build a JsonCallback
 * with a Gson TypeToken for the exact response type. In each, onStart and onFinish call their
 * super versions before showing or hiding progress, onSuccess picks between the data and showError
 * by isSuccess, and onError shows the message. The view is touched only while isAttach is true.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation

import cdsp.android.http.JsonCallback
import cdsp.android.http.ResponseData
import com.google.gson.reflect.TypeToken
import com.zallalia.qxn.wisdomsitepro.contract.workstation.AttendanceStatisticsContract
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceMonthStatisticsInfo
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendanceMonthStatisticsInfo2
import com.zallalia.qxn.wisdomsitepro.model.AttendanceModel

class AttendanceStatisticsPresenter(view: AttendanceStatisticsContract.View, model: AttendanceModel)
    : AttendanceStatisticsContract.Presenter(view, model) {

    /**
     * Requests one user's statistics for the month in date. proId, userId and date go to the model
     * unchanged, and the result arrives as a single AttendanceMonthStatisticsInfo.
     */
    override fun getPersonalMonthStatistics(proId: String, userId: String, date: String) {
        (model as AttendanceModel).getPersonalMonthStatistics(proId, userId, date, object : JsonCallback<ResponseData<AttendanceMonthStatisticsInfo>>(object : TypeToken<ResponseData<AttendanceMonthStatisticsInfo>>() {}) {
            // super.onStart runs first, so JsonCallback's own start handling happens before the
            // progress text appears. onFinish below follows the same order.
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

            override fun onSuccess(data: ResponseData<AttendanceMonthStatisticsInfo>) {
                if (isAttach) {
                    if (data.isSuccess) {
                        view.showPersonalMonthStatistics(data.result)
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
     * Same flow as getPersonalMonthStatistics, but the body is parsed as a list of
     * AttendanceMonthStatisticsInfo2. The TypeToken therefore spells out
     * ResponseData<List<AttendanceMonthStatisticsInfo2>> so the element type survives erasure.
     */
    override fun getMonthStatistics(proId: String, userId: String, date: String) {
        (model as AttendanceModel).getMonthStatistics(proId, userId, date, object : JsonCallback<ResponseData<List<AttendanceMonthStatisticsInfo2>>>(object : TypeToken<ResponseData<List<AttendanceMonthStatisticsInfo2>>>() {}) {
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

            // The whole list in data.result goes to showMonthStatistics when isSuccess is true.
            // Otherwise errmsg goes to showError.
            override fun onSuccess(data: ResponseData<List<AttendanceMonthStatisticsInfo2>>) {
                if (isAttach) {
                    if (data.isSuccess) {
                        view.showMonthStatistics(data.result)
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
}
