/*
 * Handles two inspection actions against InspectionModel: setting an inspection's reform progress
 * and deleting an inspection. Both methods forward their arguments unchanged with a JsonCallback
 * typed to ResponseData<NullEntity>. Each callback shows its own progress message at start, hides
 * it at the end and calls a separate success method on the view, with showError for failures. The
 * two requests share no state beyond the inherited view and model, so they can be issued in any
 * order.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ReformRateContract;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

/**
 * Adjusts an inspection's reform progress and deletes an inspection through InspectionModel.
 */
public class ReformRatePresenter extends ReformRateContract.Presenter {

    public ReformRatePresenter(ReformRateContract.View view, InspectionModel model) {
        super(view, model);
    }

    @Override
    public void adjustReformRate(String id, int reformRate) {
        // reformRate is an int forwarded as given. Nothing here clamps it or rejects negative or
        // oversized values.
        model.adjustReformRate(id, reformRate, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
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
                // Only msg is shown; code is dropped.
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // showAdjustSuccess carries no data, so the view must keep the rate it
                        // sent if it wants to display it.
                        view.showAdjustSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void deleteInspectionById(String id) {
        // Only the inspection id is sent, and the deleting message is shown in onStart while the
        // request runs.
        model.deleteInspectionById(id, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("删除中...");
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
                        // deleteInspectionSuccess is called only when the reply's success flag is
                        // set. A reply with the flag cleared shows errmsg, so the view should not
                        // treat the inspection as gone before this point.
                        view.deleteInspectionSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
