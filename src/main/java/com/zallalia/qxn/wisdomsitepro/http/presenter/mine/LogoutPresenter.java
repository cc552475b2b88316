/*
 * Logs the user out through PersonalModel.doLoginOut and tells LogoutContract.View how it went.
 * The callback overrides no onFinish. Instead, onSuccess and onError each call hideProgress
 * themselves before reporting, closing the indicator opened in onStart. A successful flag leads to
 * dealLogoutResult, anything else to showError.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.mine;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.LogoutContract;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

public class LogoutPresenter extends LogoutContract.Presenter {

    public LogoutPresenter(LogoutContract.View view, PersonalModel model) {
        super(view, model);
    }

    @Override
    public void doLogout() {
        model.doLoginOut(new JsonCallback<ResponseData>(new TypeToken<ResponseData>() {
        }) {
            @Override
            public void onSuccess(ResponseData t) {
                if (isAttach) {
                    // Progress is hidden before branching, so it is closed on both the success
                    // path and the failed-flag path.
                    view.hideProgress();
                    if (t.isSuccess()) {
                        view.dealLogoutResult();
                    } else {
                        view.showError(t.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int code, String errmsg) {
                if (isAttach) {
                    view.hideProgress();
                    view.showError(errmsg);
                }
            }

            @Override
            public void onStart() {
                if (isAttach) {
                    // The view first gets hideProgress and only then showProgress, so whatever it
                    // shows at that moment is reset before the logout message appears.
                    view.hideProgress();
                    view.showProgress("正在退出中...");
                }
            }
        });
    }

}
