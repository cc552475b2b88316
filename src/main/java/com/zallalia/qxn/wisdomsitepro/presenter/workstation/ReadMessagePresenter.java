/*
 * Marks one message as read. readMessage forwards its three ids unchanged to
 * InspectionModel.readMessage with a JsonCallback typed to ResponseData<NullEntity>. The callback
 * hides progress when the request finishes and calls showReadMessage or showError, only while
 * isAttach holds.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ReadMessageContract;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

/**
 * Marks one message as read through InspectionModel. Callers pass (projectId, message id, relId), the
 * order of InspectionModel.readMessage.
 */
public class ReadMessagePresenter extends ReadMessageContract.Presenter {

    public ReadMessagePresenter(ReadMessageContract.View view, InspectionModel model) {
        super(view, model);
    }

    @Override
    public void readMessage(String projectId, String id, String relId) {
        // The ids are passed positionally, so swapping projectId, id or relId at the call site
        // sends the wrong values without any error here.
        model.readMessage(projectId, id, relId, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            // There is no onStart override, so marking a message as read shows no progress
            // message; hideProgress still runs when it finishes.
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
                        // showReadMessage carries no data; a reply with the success flag cleared
                        // shows errmsg instead.
                        view.showReadMessage();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
