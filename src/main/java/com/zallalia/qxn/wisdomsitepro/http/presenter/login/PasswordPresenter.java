/*
 * Sends a password reset for the given mobile through the login model. On success the view gets a
 * confirmation text and then dealResult; failures show errmsg or the transport message. Progress
 * is shown on start and hidden on finish, and all of this is skipped while isAttach is false.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.login;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.PasswordContract;
import com.zallalia.qxn.wisdomsitepro.http.data.entity.PasswordInfoEntity;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;

public class PasswordPresenter extends PasswordContract.Presenter {

    public PasswordPresenter(PasswordContract.View view, LoginModel model) {
        super(view, model);
    }

    @Override
    public void forgetPassword(PasswordInfoEntity entity, String mobile) {
        // The raw ResponseData TypeToken declares no result type, and getResult is never read
        // here; only the success flag and errmsg are used.
        model.forgetPassword(entity, mobile, new JsonCallback<ResponseData>(new TypeToken<ResponseData>() {
        }) {
            @Override
            public void onSuccess(ResponseData data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The success text is sent through showError, and this happens before
                        // dealResult is called.
                        view.showError("密码修改成功");
                        view.dealResult();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int code, String message) {
                if (isAttach) {
                    view.showError(message);
                }
            }

            @Override
            public void onStart() {
                if (isAttach) {
                    view.showProgress("正在确认中...");
                }
            }

            @Override
            public void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }
        });
    }
}
