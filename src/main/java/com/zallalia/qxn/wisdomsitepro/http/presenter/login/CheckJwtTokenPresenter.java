/*
 * Asks the login model to check the stored JWT login and turns the reply into one of two view
 * calls: success with the returned LoginInfo, or failure. Every callback first tests the inherited
 * isAttach flag, so a reply that arrives while it is false is dropped.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.login;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.CheckJwtTokenContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;

public class CheckJwtTokenPresenter extends CheckJwtTokenContract.Presenter {

    public CheckJwtTokenPresenter(CheckJwtTokenContract.View view, LoginModel model) {
        super(view, model);
    }

    @Override
    public void checkJwtToken() {
        model.checkJwtLogin(new JsonCallback<ResponseData<LoginInfo>>(new TypeToken<ResponseData<LoginInfo>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<LoginInfo> data) {
                if (!isAttach) {
                    return;
                }
                // Success is judged by isSuccessWithoutCheckToken. A failed reply and a transport
                // error (onError) both end in dealCheckJwtTokenFail, and neither shows a message.
                if (!data.isSuccessWithoutCheckToken()) {
                    view.dealCheckJwtTokenFail();
                    return;
                }
                view.dealCheckJwtTokenSuccess(data.getResult());
            }

            @Override
            protected void onError(int code, String message) {
                if (isAttach) {
                    view.dealCheckJwtTokenFail();
                }
            }

        });
    }

}
