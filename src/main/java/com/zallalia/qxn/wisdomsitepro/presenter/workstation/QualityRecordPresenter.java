/*
 * Saves a quality record with its image files. addQualityRecord forwards the type, project id,
 * parameter map and file list unchanged to SafeModel.insertQualityRecord, along with a
 * JsonCallback typed to ResponseData<NullEntity>. The callback shows a submitting message, hides
 * it at the end and calls showAddSuccess or showError, only while isAttach holds.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.QualityRecordContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;

import java.util.HashMap;
import java.util.List;

/**
 * Saves a quality record with its images through SafeModel.
 */
public class QualityRecordPresenter extends QualityRecordContract.Presenter {

    public QualityRecordPresenter(QualityRecordContract.View view, SafeModel model) {
        super(view, model);
    }

    @Override
    public void addQualityRecord(int type, String projId, HashMap<String, Object> params, List<FileEntity> files) {
        // type is an int passed as given, with no range check here; params and files go straight
        // to the model without being copied.
        model.insertQualityRecord(type, projId, params, files, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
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
                // The error code is dropped, and msg alone reaches the view.
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // Success returns no data, so showAddSuccess is only a signal. A reply
                        // with the success flag cleared shows errmsg instead.
                        view.showAddSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
