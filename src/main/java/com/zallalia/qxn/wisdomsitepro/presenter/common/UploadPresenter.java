/*
 * upload hands projId and the whole file list to the model in one request, showing progress from
 * start to finish. It then passes the parsed FileEntity list or an error message to the view.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.common;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.common.UploadContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.model.CommonModel;

import java.io.File;
import java.util.List;

/**
 * Uploads files into a project's file store through CommonModel; the view gets one FileEntity per
 * file.
 */
public class UploadPresenter extends UploadContract.Presenter {

    public UploadPresenter(UploadContract.View view, CommonModel model) {
        super(view, model);
    }

    @Override
    public void upload(String projId, List<File> files) {
        // All files travel in a single call, so one failure is reported for the whole batch; there
        // is no per-file retry here.
        model.upload(projId, files,
                new JsonCallback<ResponseData<List<FileEntity>>>(new TypeToken<ResponseData<List<FileEntity>>>() {
                }) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Guarded by isAttach, so a detached view neither shows nor hides the
                        // dialog.
                        if (isAttach)
                            view.showProgress("上传中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isAttach)
                            view.hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData<List<FileEntity>> response) {
                        if (isAttach) {
                            if (response.isSuccess()) {
                                // The returned entities are handed over as parsed; matching them
                                // back to the input files is left to the view.
                                view.showUploadInfo(response.getResult());
                            } else {
                                view.showError(response.getErrmsg());
                            }
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        // Transport-level messages share showError with server-side failures.
                        if (isAttach)
                            view.showError(msg);
                    }
                });
    }
}
