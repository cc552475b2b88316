/*
 * Requests the project list and shows it in the view, wrapping the call in a progress message that
 * onStart shows and onFinish hides. A reply with isSuccess() true hands its List<ProjectInfo> to
 * showProjectList. A refused reply shows errmsg and a failed request shows msg. All view calls are
 * skipped while isAttach is false.
 */
package com.zallalia.qxn.wisdomsitepro.presenter;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.GetProjectListContract;
import com.zallalia.qxn.wisdomsitepro.data.ProjectInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

import java.util.List;

/**
 * Loads the project list for a userAccount and a phone.
 */
public class GetProjectListPresenter extends GetProjectListContract.Presenter {

    public GetProjectListPresenter(GetProjectListContract.View view, ProjectModel model) {
        super(view, model);
    }

    @Override
    public void getProjectList(String userAccount, String phone) {
        model.getProjectList(userAccount, phone,
                new JsonCallback<ResponseData<List<ProjectInfo>>>(new TypeToken<ResponseData<List<ProjectInfo>>>() {
                }) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isAttach)
                            view.showProgress("请求数据中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isAttach)
                            view.hideProgress();
                    }

                    public void onSuccess(ResponseData<List<ProjectInfo>> response) {
                        if (isAttach) {
                            if (response.isSuccess()) {
                                // The result list is passed on as received; this code does not
                                // check it for null or for being empty.
                                view.showProjectList(response.getResult());
                            } else {
                                view.showError(response.getErrmsg());
                            }
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        if (isAttach)
                            view.showError(msg);
                    }
                });
    }
}
