/*
 * Creates a project through ProjectModel.createProject and reports the outcome to the
 * CreateProjectContract view. The anonymous JsonCallback shows a "creating" progress message in
 * onStart and hides it in onFinish. A response whose isSuccess is true hands the created project's
 * CreateProjectInfo to showCreateProjectSuccess, while a failed response shows its errmsg and a
 * call to onError shows its message. Each view call checks isAttach first, so nothing reaches a
 * view that has already detached.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.common;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.common.CreateProjectContract;
import com.zallalia.qxn.wisdomsitepro.data.common.CreateProjectInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

/**
 * Creates a project through ProjectModel.
 */
public class CreateProjectPresenter extends CreateProjectContract.Presenter {

    public CreateProjectPresenter(CreateProjectContract.View view, ProjectModel model) {
        super(view, model);
    }

    @Override
    public void createNewProject(String projectName, String phone, String admin, String managerName, String userAccount) {
        // All five form values go straight to ProjectModel.createProject; nothing is checked here,
        // so empty fields are passed on unchanged.
        model.createProject(projectName, phone, admin, managerName, userAccount,
                new JsonCallback<ResponseData<CreateProjectInfo>>(new TypeToken<ResponseData<CreateProjectInfo>>() {
                }) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isAttach)
                            view.showProgress("创建项目中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isAttach)
                            view.hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData<CreateProjectInfo> response) {
                        if (isAttach) {
                            if (response.isSuccess()) {
                                view.showCreateProjectSuccess(response.getResult());
                            } else {
                                view.showError(response.getErrmsg());
                            }
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        // errorCode is ignored; only the message is shown.
                        if (isAttach)
                            view.showError(msg);
                    }
                });
    }
}
