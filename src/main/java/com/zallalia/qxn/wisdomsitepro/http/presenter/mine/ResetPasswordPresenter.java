/*
 * Changes the user's password through PersonalModel and reports to ResetPasswordContract.View.
 * resetPassword forwards the old password, new password and verification code unchanged. Its
 * callback shows "修改中..." on start and hides it on finish. A reply with the success flag set goes
 * whole to showResetPassword; a failed flag or a transport error goes to showError as text.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.mine;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.ResetPasswordContract;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

public class ResetPasswordPresenter extends ResetPasswordContract.Presenter {

    public ResetPasswordPresenter(ResetPasswordContract.View view, PersonalModel model) {
        super(view, model);
    }

    @Override
    public void resetPassword(String oldPassword, String newPassword, String verifyCode) {
        model.resetPassword(oldPassword, newPassword, verifyCode, new JsonCallback<ResponseData>(new TypeToken<ResponseData>() {
        }) {
            @Override
            public void onSuccess(ResponseData t) {
                if (isAttach) {
                    if (t.isSuccess()) {
                        view.showResetPassword(t);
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
