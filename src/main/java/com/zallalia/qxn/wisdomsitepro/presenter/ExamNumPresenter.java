/*
 * Requests ExceedNumInfo for one project id and routes the outcome to the view. onStart shows a
 * loading message and onFinish hides it. A reply whose isSuccess() is true hands its result to
 * showExamNum; a refused reply or a failed request goes to showError. Every callback checks
 * isAttach first, so no view method is called while it is false.
 */
package com.zallalia.qxn.wisdomsitepro.presenter;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.ExamNumContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ExceedNumInfo;
import com.zallalia.qxn.wisdomsitepro.model.ContactsModel;

public class ExamNumPresenter extends ExamNumContract.Presenter {

    public ExamNumPresenter(ExamNumContract.View view, ContactsModel model) {
        super(view, model);
    }

    @Override
    public void examNum(String projId) {
        // The empty anonymous TypeToken subclass keeps the generic type
        // ResponseData<ExceedNumInfo> at runtime, which erasure would otherwise drop, so the reply
        // can be parsed into that type.
        model.examNum(projId, new JsonCallback<ResponseData<ExceedNumInfo>>(new TypeToken<ResponseData<ExceedNumInfo>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach)
                    view.showProgress("获取数据中...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }

            @Override
            protected void onError(int errorCode, String msg) {
                // Only msg reaches the view; errorCode is dropped.
                if (isAttach)
                    view.showError(msg);
            }

            @Override
            public void onSuccess(ResponseData<ExceedNumInfo> response) {
                if (isAttach) {
                    if (response.isSuccess()) {
                        view.showExamNum(response.getResult());
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }
        });
    }
}
