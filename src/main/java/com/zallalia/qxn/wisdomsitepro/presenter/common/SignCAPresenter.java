/*
 * Two independent requests go through one presenter: createCA returns a SignCAInfo for the view,
 * and uploadPDF sends a file and returns a string result. Each shows its own progress text from
 * onStart and hides it in onFinish. Each routes a false success flag to showError with the
 * server's errmsg. Neither call waits for the other, so any ordering between creating and
 * uploading is up to the view.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.common;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.common.SignCAContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SignCAInfo;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

import java.io.File;

/**
 * Creates the signing certificate for a notice and uploads the signed PDF through InspectionModel.
 */
public class SignCAPresenter extends SignCAContract.Presenter {

    public SignCAPresenter(SignCAContract.View view, InspectionModel model) {
        super(view, model);
    }

    /**
     * Callers pass (userAccount, noticeId, projId).
     */
    @Override
    public void createCA(String userAccount, String noticeId, String projId) {
        // Arguments are forwarded positionally in the order received, so the three Strings must
        // arrive in the order the model expects; the compiler cannot catch a swap.
        model.createCA(userAccount, noticeId, projId,
                new JsonCallback<ResponseData<SignCAInfo>>(new TypeToken<ResponseData<SignCAInfo>>() {
                }) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Each request has its own progress text, so the view can tell generating
                        // from uploading.
                        if (isAttach)
                            view.showProgress("正在生成证书...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Kept in onFinish instead of in the outcome handlers, so one call serves
                        // both.
                        if (isAttach)
                            view.hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData<SignCAInfo> response) {
                        if (isAttach) {
                            if (response.isSuccess()) {
                                view.showCreateCAResult(response.getResult());
                            } else {
                                view.showError(response.getErrmsg());
                            }
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        if (isAttach)
                            view.showError(msg);
                    }
                });
    }

    @Override
    public void uploadPDF(String noticeId, File pdf) {
        // The File is passed as is; whether it exists or is readable is not checked here.
        model.uploadPDF(noticeId, pdf,
                new JsonCallback<ResponseData<String>>(new TypeToken<ResponseData<String>>() {
                }) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isAttach)
                            view.showProgress("上传中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isAttach)
                            view.hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData<String> response) {
                        if (isAttach) {
                            if (response.isSuccess()) {
                                // The upload result comes back as a plain String, typed by the
                                // TypeToken above, and goes to the view unchanged.
                                view.showUploadPdfResult(response.getResult());
                            } else {
                                view.showError(response.getErrmsg());
                            }
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        if (isAttach)
                            view.showError(msg);
                    }
                });
    }
}
