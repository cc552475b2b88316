/*
 * Serves a labour screen with three reads from LabourModel: a page of attendance records, a page
 * of payroll entries filtered by person name and pay month, and one labourer's detail. Each method
 * forwards its arguments unchanged with its own JsonCallback and a Gson TypeToken for the nested
 * reply type. All three callbacks hide progress when the request finishes, show the error text on
 * failure and pass the result to a matching view method, only while isAttach holds. Only
 * getPersonDetail also shows a progress message at start.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.LabourContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendRecordInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.LaborPersonDetail;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.PayrollInfo;
import com.zallalia.qxn.wisdomsitepro.model.LabourModel;

/**
 * Labour lists and a labourer's record through LabourModel.
 */
public class LabourPresenter extends LabourContract.Presenter {

    public LabourPresenter(LabourContract.View view, LabourModel model) {
        super(view, model);
    }

    @Override
    public void getAttendList(String projId, int pageNum, int pageSize) {
        // pageNum and pageSize go to the model as given. No range check or page counting happens
        // here, so the caller tracks which page to ask for next.
        model.getAttendList(projId, pageNum, pageSize, new JsonCallback<ResponseData<PageInfo<AttendRecordInfo>>>(new TypeToken<ResponseData<PageInfo<AttendRecordInfo>>>() {
        }) {
            // There is no onStart override, so this list request puts up no progress message of
            // its own. onFinish still calls hideProgress.
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<AttendRecordInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The view receives the whole PageInfo object rather than an unwrapped
                        // list.
                        view.showAttendList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getPayrollList(String projId, String personName, String payMonth, int pageNum, int pageSize) {
        // personName and payMonth pass through untouched. How an empty or null filter behaves is
        // left to the model and the server.
        model.getPayrollList(projId, personName, payMonth, pageNum, pageSize, new JsonCallback<ResponseData<PageInfo<PayrollInfo>>>(new TypeToken<ResponseData<PageInfo<PayrollInfo>>>() {
        }) {
            // Like the attendance list, this request shows no progress message at start but hides
            // progress when it finishes.
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<PayrollInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showPayrollList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getPersonDetail(String id) {
        // Unlike the two list reads, this request also shows a progress message in onStart, so the
        // detail load opens and closes its own indicator.
        model.getPersonDetail(id, new JsonCallback<ResponseData<LaborPersonDetail>>(new TypeToken<ResponseData<LaborPersonDetail>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("获取数据中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                // The error code is dropped, and only msg reaches the view.
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<LaborPersonDetail> data) {
                if (isAttach) {
                    // getResult reaches showPersonDetail only when the reply's success flag is
                    // set. Otherwise the server's errmsg is shown instead.
                    if (data.isSuccess()) {
                        view.showPersonDetail(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
