/*
 * Submits identity verification details through PersonalModel and reports to
 * VerifyInfoContract.View. postVerifyInfo forwards authType, the licence number and image, real
 * name, ID number and both ID-card image values in the order received. Its callback shows "提交中..."
 * on start and hides it on finish. A successful reply goes whole to showPostVerifyInfo; a failed
 * flag or transport error goes to showError.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.mine;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.VerifyInfoContract;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

public class VerifyInfoPresenter extends VerifyInfoContract.Presenter {

    public VerifyInfoPresenter(VerifyInfoContract.View view, PersonalModel model) {
        super(view, model);
    }

    @Override
    public void postVerifyInfo(int authType, String licenceNo, String licenceImg,
                               String realName, String idCard, String idCardImgFace, String idCardImgBack) {
        model.postVerifyInfo(authType, licenceNo, licenceImg, realName, idCard, idCardImgFace, idCardImgBack, new JsonCallback<ResponseData>(new TypeToken<ResponseData>() {
        }) {
            @Override
            public void onSuccess(ResponseData t) {
                if (isAttach) {
                    if (t.isSuccess()) {
                        view.showPostVerifyInfo(t);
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
                    view.showProgress("提交中...");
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
