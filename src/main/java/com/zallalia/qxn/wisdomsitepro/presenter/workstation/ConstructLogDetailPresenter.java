/*
 * Fetches one construction log and shows it. getConstructLogDetail passes the id to
 * ConstructLogModel.getConstructLogDetail with a JsonCallback typed to
 * ResponseData<ConstructLogDetail>. The callback shows a loading message, hides it when the
 * request finishes and sends either the parsed record or an error text to the view. Nothing
 * reaches the view once isAttach is false.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ConstructLogDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ConstructLogDetail;
import com.zallalia.qxn.wisdomsitepro.model.ConstructLogModel;

/**
 * Loads one construction log by id and hands it to the view.
 */
public class ConstructLogDetailPresenter extends ConstructLogDetailContract.Presenter {
    public ConstructLogDetailPresenter(ConstructLogDetailContract.View view, ConstructLogModel model) {
        super(view, model);
    }

    @Override
    public void getConstructLogDetail(String id) {
        model.getConstructLogDetail(id, new JsonCallback<ResponseData<ConstructLogDetail>>(new TypeToken<ResponseData<ConstructLogDetail>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("加载中...");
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
            public void onSuccess(ResponseData<ConstructLogDetail> data) {
                if (isAttach) {
                    // getResult goes to showDetail with no null check here, so a successful reply
                    // with an empty result reaches the view as null.
                    if (data.isSuccess()) {
                        view.showDetail(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                // errorCode is ignored and only errorMsg is shown, the same as for a reply whose
                // success flag is cleared.
                if (isAttach) {
                    view.showError(errorMsg);
                }
            }
        });
    }
}
