/*
 * Sends a new OA report to the model and turns the asynchronous reply into view calls.
 * insertReport hands the project id, title, content, selected member ids and attached files to
 * model.insertReport along with a JsonCallback. That callback shows a progress message in onStart,
 * hides it in onFinish, and reports either success or an error message. Every view call is guarded
 * by isAttach, so a callback that arrives while it is false leaves the view untouched.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.ReportInsertContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

import java.util.List;

public class ReportInsertPresenter extends ReportInsertContract.Presenter {

    public ReportInsertPresenter(ReportInsertContract.View view, OAModel model) {
        super(view, model);
    }

    @Override
    public void insertReport(String projectId, String title, String content, List<String> selectedMember, List<FileEntity> files) {
        // The anonymous TypeToken subclass keeps the full generic type ResponseData<NullEntity> at
        // runtime so Gson can parse the reply despite erasure; onSuccess never reads a result
        // body, only the success flag and errmsg.
        model.insertReport(projectId, title, content, selectedMember, files, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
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
            protected void onError(int code, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        view.showReportInsertSuccess();
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }
}
