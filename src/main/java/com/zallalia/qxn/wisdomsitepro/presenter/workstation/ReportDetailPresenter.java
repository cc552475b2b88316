/*
 * Wraps three OAModel report calls (load a report, post a comment, withdraw it), each as one
 * asynchronous request whose JsonCallback maps progress, errors and success onto the view. Each
 * method returns right after handing its callback to the model. Nothing is stored between calls,
 * so the methods can be called in any order. All view updates are skipped while isAttach is false.
 * A request can fail in two ways, and both end in showError: a transport error reaches onError,
 * and a response whose isSuccess() is false reaches onSuccess.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ReportDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OAReportDetail;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * Report detail through OAModel: load it, comment on it and withdraw it. Callers pass the arguments in
 * the model's order (the contract's names differ).
 */
public class ReportDetailPresenter extends ReportDetailContract.Presenter {

    public ReportDetailPresenter(ReportDetailContract.View view, OAModel model) {
        super(view, model);
    }

    @Override
    public void getReportDetail(String id) {
        model.getReportDetail(id, new JsonCallback<ResponseData<OAReportDetail>>(new TypeToken<ResponseData<OAReportDetail>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("加载中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            // The numeric code is ignored and only msg goes to the view, so every error code takes
            // the same showError path.
            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<OAReportDetail> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // getResult() is handed on as it is, with no null check here.
                        view.showReportDetail(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void addReportDynamic(String projectId, String content, String sendId, String relId) {
        // The four strings go to the model in the order received, with no checks. Posting a
        // comment uses the sending message (发送中) rather than the submitting message (提交中) used for
        // withdrawing.
        model.addReportDynamic(projectId, content, sendId, relId, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("发送中...");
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
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showReportDynamicSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void cancelReport(String id, String userId) {
        // id and userId are forwarded as given. The reply type is NullEntity, so all the view gets
        // back is the showCancelReportSuccess signal.
        model.cancelReport(id, userId, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("提交中...");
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
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showCancelReportSuccess();
                    } else {
                        // A reply the server marks as unsuccessful shows its errmsg instead of the
                        // success signal, so the view cannot treat the report as withdrawn until
                        // showCancelReportSuccess arrives.
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
