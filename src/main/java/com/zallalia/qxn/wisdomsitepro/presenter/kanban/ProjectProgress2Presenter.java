/*
 * Requests one page of ProgressInfo for a project with caller-chosen pageNum and pageSize, and
 * passes the deserialized PageInfo to showProgressList or an error message to showError.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.ProjectProgress2Contract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProgressInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

/**
 * Loads one page of the project's image progress from ProjectModel and hands it to the view.
 */
public class ProjectProgress2Presenter extends ProjectProgress2Contract.Presenter {

    public ProjectProgress2Presenter(ProjectProgress2Contract.View view, ProjectModel model) {
        super(view, model);
    }

    @Override
    public void getProjectProgressList(String projectId, int pageNum, int pageSize) {
        // pageNum and pageSize go to the model unchanged; the paging position lives with the
        // caller, which must advance pageNum itself to load the next page.
        model.getProjectProgressList(projectId, pageNum, pageSize, new JsonCallback<ResponseData<PageInfo<ProgressInfo>>>(new TypeToken<ResponseData<PageInfo<ProgressInfo>>>() {
        }) {
            // There is no onStart override, so this request shows no progress of its own, yet
            // onFinish still calls hideProgress and dismisses whatever indicator the view has up.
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
            public void onSuccess(ResponseData<PageInfo<ProgressInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The whole PageInfo goes to the view, not just its list, so page metadata
                        // stays available there.
                        view.showProgressList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
