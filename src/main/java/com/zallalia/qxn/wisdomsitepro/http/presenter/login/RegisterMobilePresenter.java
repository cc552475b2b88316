/*
 * Registers a mobile number with its verification code through the login model. It passes the
 * returned LoginInfo to dealRegisterResult, or shows errmsg or the transport error message. A
 * progress message is shown on start and hidden on finish, and every callback is skipped while
 * isAttach is false.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.login;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.RegisterMobileContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;

public class RegisterMobilePresenter extends RegisterMobileContract.Presenter {

    public RegisterMobilePresenter(RegisterMobileContract.View view, LoginModel loginModel) {
        super(view, loginModel);
    }

    @Override
    public void registerMobile(String mobile, String verifyCode) {
        // mobile and verifyCode are forwarded unchanged; no check for null or empty values is made
        // here.
        model.registerMobile(mobile, verifyCode, new JsonCallback<ResponseData<LoginInfo>>(new TypeToken<ResponseData<LoginInfo>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<LoginInfo> data) {
                if (isAttach) {
                    // Any reply that fails isSuccess shows errmsg, and dealRegisterResult is not
                    // called.
                    if (data.isSuccess()) {
                        view.dealRegisterResult(data.getResult());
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
                    view.showProgress("正在注册中...");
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
