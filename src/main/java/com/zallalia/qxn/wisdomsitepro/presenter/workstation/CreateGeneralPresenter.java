/*
 * Submits the body of a new OA application to a path the caller chooses, then tells the view how
 * it went. Both overloads end in OAModel.createGeneral: the Map one copies its argument into a
 * HashMap and delegates to the HashMap one. The HashMap overload attaches a JsonCallback that
 * shows a submitting message, hides it at the end and calls dealResult or showError, only while
 * isAttach holds.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.CreateGeneralContract;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the body of a new OA application (leave, general, purchase, expense claim) to the path the
 * screen gives, through OAModel.
 */
public class CreateGeneralPresenter extends CreateGeneralContract.Presenter {

    public CreateGeneralPresenter(CreateGeneralContract.View view, OAModel model) {
        super(view, model);
    }

    /**
     * ClaimPaymentSubmitDetailActivity builds its body as a Map; it is sent the same way.
     */
    public void createGeneral(String url, Map body) {
        // new HashMap(body) makes a shallow copy, and a null body throws NullPointerException
        // here. The argument's static type picks the overload: a variable declared as Map lands
        // here, while one declared as HashMap goes straight to the override below. Without the
        // copy, this call would resolve back to itself and recurse.
        createGeneral(url, new HashMap(body));
    }

    @Override
    public void createGeneral(String url, HashMap body) {
        // The url is forwarded as given, so the caller decides which application type the body is
        // posted as.
        model.createGeneral(url, body, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("提交中...");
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
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // dealResult receives no data, because the reply's result is a NullEntity.
                        // The view learns only that the server accepted the body.
                        view.dealResult();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
