/*
 * Runs the model's login check and reports the outcome to the view as dealLoginSuccess with the
 * LoginInfo result, or as dealLoginFail. Both callbacks do nothing while isAttach is false.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.login;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.CheckLoginContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;

public class CheckLoginPresenter extends CheckLoginContract.Presenter {

    public CheckLoginPresenter(CheckLoginContract.View view, LoginModel model) {
        super(view, model);
    }

    @Override
    public void checkLogin() {
        model.checkLogin(new JsonCallback<ResponseData<LoginInfo>>(new TypeToken<ResponseData<LoginInfo>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<LoginInfo> data) {
                if (isAttach) {
                    // Success is judged by isSuccessWithoutCheckToken, and a failed reply passes
                    // no message to the view.
                    if (data.isSuccessWithoutCheckToken()) {
                        view.dealLoginSuccess(data.getResult());
                    } else {
                        view.dealLoginFail();
                    }
                }
            }

            @Override
            protected void onError(int code, String message) {
                if (isAttach) {
                    // On a transport error the view first gets dealLoginFail and then the error
                    // message.
                    view.dealLoginFail();
                    view.showError(message);
                }
            }

        });
    }

}
