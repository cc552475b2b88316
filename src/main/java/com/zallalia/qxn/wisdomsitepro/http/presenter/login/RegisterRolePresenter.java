/*
 * Submits the chosen type and industry values through the login model. It passes the returned
 * LoginInfo to dealRegisterResult, or shows errmsg or the transport error. Progress text is shown
 * on start and hidden on finish, and every callback is skipped while isAttach is false.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.login;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.RegisterRoleContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;

public class RegisterRolePresenter extends RegisterRoleContract.Presenter {

    public RegisterRolePresenter(RegisterRoleContract.View view, LoginModel model) {
        super(view, model);
    }

    @Override
    public void registerRole(int type, int industry) {
        // type and industry are sent as given; their allowed values are not checked here.
        model.registerRole(type, industry, new JsonCallback<ResponseData<LoginInfo>>(new TypeToken<ResponseData<LoginInfo>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<LoginInfo> data) {
                if (isAttach) {
                    // Only an isSuccess reply reaches dealRegisterResult. Every other reply shows
                    // errmsg without looking at errcode.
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
                    view.showProgress("正在加载中...");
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
