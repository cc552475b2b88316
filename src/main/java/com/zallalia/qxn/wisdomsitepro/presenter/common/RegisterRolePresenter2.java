/*
 * registerRole passes smsCode, name and mobile to the model in that order, shows a progress
 * message from onStart and hides it in onFinish.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.common;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.common.RegisterRoleContract2;
import com.zallalia.qxn.wisdomsitepro.data.common.RegisterRoleResult;
import com.zallalia.qxn.wisdomsitepro.model.UserModel;

/**
 * Registers a user by mobile and SMS code through UserModel.
 */
public class RegisterRolePresenter2 extends RegisterRoleContract2.Presenter {

    public RegisterRolePresenter2(RegisterRoleContract2.View view, UserModel model) {
        super(view, model);
    }

    @Override
    public void registerRole(String smsCode, String name, String mobile) {
        // Arguments go across in the order received; swapping name and mobile, both Strings, would
        // still compile.
        model.registerRole(smsCode, name, mobile,
                new JsonCallback<ResponseData<RegisterRoleResult>>(new TypeToken<ResponseData<RegisterRoleResult>>() {
                }) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Guarded by isAttach, so a detached view gets no dialog.
                        if (isAttach)
                            view.showProgress("提交中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isAttach)
                            view.hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData<RegisterRoleResult> response) {
                        if (isAttach) {
                            // Only a response flagged successful reaches showRegisterRole with its
                            // RegisterRoleResult; otherwise errmsg goes to showError.
                            if (response.isSuccess()) {
                                view.showRegisterRole(response.getResult());
                            } else {
                                view.showError(response.getErrmsg());
                            }
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        // Request-level failures surface as the callback's msg through the same
                        // showError.
                        if (isAttach)
                            view.showError(msg);
                    }
                });
    }
}
