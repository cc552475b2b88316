/*
 * Sends a filled-in construction log, with its attached files, as a single insert request and
 * reports the result on the view. addConstructLog passes every field and the file list unchanged
 * to ConstructLogModel.insertConstructLog, along with an anonymous JsonCallback. That callback
 * shows a submitting message, hides it at the end and routes the outcome to showAddSuccess or
 * showError. Each callback step touches the view only while isAttach is true.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ConstructLogAddContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.model.ConstructLogModel;

import java.util.List;

/**
 * Saves a construction log through ConstructLogModel.
 */
public class ConstructLogAddPresenter extends ConstructLogAddContract.Presenter {

    public ConstructLogAddPresenter(ConstructLogAddContract.View view, ConstructLogModel model) {
        super(view, model);
    }

    @Override
    public void addConstructLog(String projId, String recordDate, String weather, String windLevel, String temperature, String emergency, String production, String quality, List<FileEntity> files) {
        // The anonymous TypeToken subclass keeps the full generic type ResponseData<NullEntity> at
        // runtime, so Gson can build the nested reply. NullEntity means no result from this reply
        // is used.
        model.insertConstructLog(projId, recordDate, weather, windLevel, temperature, emergency, production, quality, files, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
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
                // Errors raised through this callback end as text on the view. The numeric code is
                // not used.
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    // A reply can reach onSuccess and still carry a cleared success flag.
                    // isSuccess therefore decides between the success screen and the server's
                    // errmsg.
                    if (data.isSuccess()) {
                        view.showAddSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
