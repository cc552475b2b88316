/*
 * Carries out a two-step phone number change through PersonalModel, reporting each step to
 * ResetPhoneContract.View. verifyOldPhone checks the current number with its code and calls
 * showVerifyOldPhone on success. resetPhone submits the new number with its code and calls
 * showResetPhone. The presenter keeps no state between the steps, so nothing here enforces that
 * resetPhone follows a successful verifyOldPhone. Both steps use the same callback shape: progress
 * on start, hidden on finish, failures to showError.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.mine;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.ResetPhoneContract;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

public class ResetPhonePresenter extends ResetPhoneContract.Presenter {

    public ResetPhonePresenter(ResetPhoneContract.View view, PersonalModel model) {
        super(view, model);
    }

    @Override
    public void verifyOldPhone(String oldPhone, String verifyCode) {
        model.verifyOldPhone(oldPhone, verifyCode, new JsonCallback<ResponseData>(new TypeToken<ResponseData>() {
        }) {
            @Override
            public void onSuccess(ResponseData t) {
                if (isAttach) {
                    if (t.isSuccess()) {
                        // The whole ResponseData is passed on; this presenter does not move on to
                        // resetPhone by itself.
                        view.showVerifyOldPhone(t);
                    } else {
                        view.showError(t.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int code, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            @Override
            public void onStart() {
                if (isAttach) {
                    // Verification uses the message "验证中...", distinct from the "修改中..." that
                    // resetPhone shows.
                    view.showProgress("验证中...");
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

    @Override
    public void resetPhone(String newPhone, String verifyCode) {
        model.resetPhone(newPhone, verifyCode, new JsonCallback<ResponseData>(new TypeToken<ResponseData>() {
        }) {
            @Override
            public void onSuccess(ResponseData t) {
                if (isAttach) {
                    if (t.isSuccess()) {
                        view.showResetPhone(t);
                    } else {
                        view.showError(t.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int code, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            @Override
            public void onStart() {
                if (isAttach) {
                    view.showProgress("修改中...");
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
