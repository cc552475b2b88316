/*
 * Fetches the current user's certificate status through PersonalModel and routes the outcome to
 * CertificateContract.View. isCertificate hands the model a JsonCallback whose TypeToken makes it
 * parse the reply as ResponseData<CertificateInfo>. The callback shows progress on start, hides it
 * on finish, and sends results to either showCertificateResult or showError. Every view call is
 * gated on the inherited isAttach flag, so a reply that arrives while it is false changes nothing
 * on screen.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.mine;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.CertificateContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.CertificateInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

public class CertificatePresenter extends CertificateContract.Presenter {

    public CertificatePresenter(CertificateContract.View view, PersonalModel model) {
        super(view, model);
    }

    @Override
    public void isCertificate() {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which Gson
        // needs to build a CertificateInfo rather than a raw map.
        model.isCertificate(new JsonCallback<ResponseData<CertificateInfo>>(new TypeToken<ResponseData<CertificateInfo>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<CertificateInfo> t) {
                if (isAttach) {
                    // A reply can arrive yet still report failure; t.isSuccess() separates that
                    // case so the server's errmsg is shown instead of a result.
                    if (t.isSuccess()) {
                        view.showCertificateResult(t.getResult());
                    } else {
                        view.showError(t.getErrmsg());
                    }
                }
            }

            @Override
            public void onStart() {
                // super.onStart() and super.onFinish() run before the view calls, keeping whatever
                // the base JsonCallback does at those points; the other callbacks shown here skip
                // these super calls.
                super.onStart();
                if (isAttach) {
                    view.showProgress("获取数据中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

        });
    }

}
