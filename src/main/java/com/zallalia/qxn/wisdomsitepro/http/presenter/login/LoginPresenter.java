/*
 * Submits a LoginInfoEntity through the login model and routes the reply to one of three view
 * paths: dealLoginResult with the LoginInfo, doFreshmanLogin, or an error message. Progress is
 * shown on start and hidden on finish. Every callback is skipped while isAttach is false.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.login;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.LoginContract;
import com.zallalia.qxn.wisdomsitepro.http.data.entity.LoginInfoEntity;
import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;

public class LoginPresenter extends LoginContract.Presenter {

    public LoginPresenter(LoginContract.View view, LoginModel loginModel) {
        super(view, loginModel);
    }

    @Override
    public void doLogin(LoginInfoEntity entity) {
        model.doLogin(entity, new JsonCallback<ResponseData<LoginInfo>>(new TypeToken<ResponseData<LoginInfo>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<LoginInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.dealLoginResult(data.getResult());
                    } else if (data.getErrcode() == 20026) {
                        view.doFreshmanLogin();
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
                // onStart shows the progress text and onFinish hides it. Neither calls the base
                // method.
                if (isAttach) {
                    view.showProgress("正在登录中...");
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
