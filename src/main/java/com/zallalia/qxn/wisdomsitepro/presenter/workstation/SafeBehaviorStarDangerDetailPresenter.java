/*
 * Reads one danger record and submits its verification through SafeBehaviorStarModel.
 * getDangerDetail loads a DangerDetail and hands it to view.showDangerDetail. verifyDanger sends
 * the verification fields and, on success, only calls view.showVerifyDangerSuccess; nothing here
 * reloads the detail afterward. The two requests share no state of their own. Each builds its own
 * JsonCallback that shows a progress message at start, hides it at finish and sends failures to
 * view.showError, all guarded by isAttach.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.SafeBehaviorStarDangerContract;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DangerDetail;

/**
 * work station safe behavior danger detail presenter
 */
public class SafeBehaviorStarDangerDetailPresenter extends SafeBehaviorStarDangerContract.Presenter {

    public SafeBehaviorStarDangerDetailPresenter(SafeBehaviorStarDangerContract.View view, SafeBehaviorStarModel model) {
        super(view, model);
    }

    /**
     * Loads one danger record for display; projId comes before id here.
     */
    @Override
    public void getDangerDetail(String projId, String id) {
        model.getDangerDetail(projId, id, new JsonCallback<ResponseData<DangerDetail>>(
                new TypeToken<ResponseData<DangerDetail>>() {
                }) {

            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("获取数据中");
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
                // A transport-level error and a response whose isSuccess() is false both end in
                // showError; the int code is dropped.
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            @Override
            public void onSuccess(ResponseData<DangerDetail> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        view.showDangerDetail(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * Arguments reach the model in the order received, with projId before id. Swapping them at a
     * call site still compiles, since both are Strings.
     */
    @Override
    public void verifyDanger(String projId, String id, int verifyStatus, int isCheck, String checkType, String laborCompanyId, String teamId, String teamName, String reformTime) {
        // verifyStatus and isCheck are ints and the other seven are Strings, and all nine pass to
        // the model unchanged. The reply is typed ResponseData<Object> because only its success
        // flag and errmsg are read.
        model.verifyDanger(projId, id, verifyStatus, isCheck, checkType, laborCompanyId, teamId, teamName, reformTime, new JsonCallback<ResponseData<Object>>(
                new TypeToken<ResponseData<Object>>() {
                }) {

            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("提交数据中...");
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
            public void onSuccess(ResponseData<Object> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        // Success carries no data to the view; the returned result is never read.
                        view.showVerifyDangerSuccess();
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }
}
