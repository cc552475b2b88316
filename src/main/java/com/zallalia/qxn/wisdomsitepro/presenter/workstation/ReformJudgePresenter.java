/*
 * Sends an accept-or-reject decision on an inspection's reform, with a remark and a rating.
 * judgeReform forwards result, id, remark and rating unchanged to InspectionModel.judgeReform with
 * a JsonCallback typed to ResponseData<NullEntity>. The callback shows a submitting message, hides
 * it at the end and calls showJudgeSuccess or showError, only while isAttach holds.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ReformJudgeContract;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

/**
 * Accepts or rejects an inspection's reform, with a remark and a rating, through InspectionModel.
 */
public class ReformJudgePresenter extends ReformJudgeContract.Presenter {

    public ReformJudgePresenter(ReformJudgeContract.View view, InspectionModel model) {
        super(view, model);
    }

    @Override
    public void judgeReform(int result, String id, String remark, int rating) {
        // result and rating are ints forwarded without a range check, so any value the screen
        // supplies reaches the model. remark is not checked for empty or null.
        model.judgeReform(result, id, remark, rating, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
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
                // The code argument is ignored and only msg is shown.
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // showJudgeSuccess is reached only when the reply's success flag is set;
                        // otherwise the server's errmsg is shown.
                        view.showJudgeSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
