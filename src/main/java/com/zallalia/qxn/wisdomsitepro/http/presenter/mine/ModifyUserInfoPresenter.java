/*
 * Sends edited profile fields to PersonalModel.updateUserInfo and reports the outcome to
 * ModifyUserInfoContract.View. A single JsonCallback held in a field serves every updateUserInfo
 * call, rather than a fresh callback per request. It shows "正在修改中..." on start and hides it on
 * finish. A successful reply goes whole to showModifyResult and failures go to showError.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.mine;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.RequestParams;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.ModifyUserInfoContract;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

public class ModifyUserInfoPresenter extends ModifyUserInfoContract.Presenter {

    /**
     * Created once per presenter during field initialization, before the constructor body runs. It
     * reads view and isAttach when each callback fires, not when it was created.
     */
    JsonCallback callback = new JsonCallback<ResponseData>(new TypeToken<ResponseData>() {
    }) {
        @Override
        public void onSuccess(ResponseData t) {
            if (isAttach) {
                if (t.isSuccess()) {
                    view.showModifyResult(t);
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
                view.showProgress("正在修改中...");
            }
        }

        @Override
        public void onFinish() {
            if (isAttach) {
                view.hideProgress();
            }
        }
    };

    public ModifyUserInfoPresenter(ModifyUserInfoContract.View view, PersonalModel model) {
        super(view, model);
    }

    @Override
    public void updateUserInfo(RequestParams params, String resumeId) {
        // params and resumeId are forwarded without checks.
        model.updateUserInfo(params, resumeId, callback);
    }
}
