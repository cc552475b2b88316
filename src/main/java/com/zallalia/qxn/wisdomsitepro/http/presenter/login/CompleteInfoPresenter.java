/*
 * Sends a CompleteInfoEntity through the login model and hands the returned LoginInfo to the view,
 * or shows either the server's errmsg or the transport error message. A progress message is shown
 * when the request starts and hidden when it finishes. Each step is skipped while isAttach is
 * false.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.login;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.CompleteInfoContract;
import com.zallalia.qxn.wisdomsitepro.http.data.entity.CompleteInfoEntity;
import com.zallalia.qxn.wisdomsitepro.http.data.info.LoginInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;

public class CompleteInfoPresenter extends CompleteInfoContract.Presenter {

    public CompleteInfoPresenter(CompleteInfoContract.View view, LoginModel loginModel) {
        super(view, loginModel);
    }

    @Override
    public void doCompleteInfo(CompleteInfoEntity entity) {
        model.doCompleteInfo(entity, new JsonCallback<ResponseData<LoginInfo>>(new TypeToken<ResponseData<LoginInfo>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<LoginInfo> data) {
                if (isAttach) {
                    // Only an isSuccess reply passes the result on. Any other reply shows errmsg,
                    // and dealCompleteResult is not called.
                    if (data.isSuccess()) {
                        view.dealCompleteResult(data.getResult());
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
                // The base onStart runs before the view is touched, so the JsonCallback base
                // behaviour still happens even when the view is detached.
                super.onStart();
                if (isAttach) {
                    view.showProgress("正在提交中...");
                }
            }

            @Override
            public void onFinish() {
                // The base onFinish runs before the progress is hidden, for the same reason as in
                // onStart.
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }
        });
    }
}
