/*
 * Submits one ProjectProgressAddInfo through ProjectModel and shows a publishing message while the
 * request runs. It calls delaAddProgressResult on the view only when the server reports success;
 * transport errors and server failures both end in showError.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.ProjectProgressAddContract;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.ProjectProgressAddInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

/**
 * Publishes one image progress record through ProjectModel.
 */
public class ProjectProgressAddPresenter extends ProjectProgressAddContract.Presenter {

    public ProjectProgressAddPresenter(ProjectProgressAddContract.View view, ProjectModel model) {
        super(view, model);
    }

    @Override
    public void addProjectProgress(ProjectProgressAddInfo info) {
        // NullEntity is the result type because only the reply's success flag and error message
        // are read.
        model.addProjectProgress(info, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("发布中...");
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
                        // No result data is passed on; the view is only told that publishing
                        // succeeded.
                        view.delaAddProgressResult();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
