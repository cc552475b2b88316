/*
 * Asks OAModel.getTaskList for one page of tasks filtered by project, role, account, list type and
 * status, and hands the resulting PageInfo<OATaskInfo> to view.showTaskList. No onStart override
 * shows progress here, but onFinish still calls hideProgress. Errors from the callback, or a reply
 * whose isSuccess() is false, go to showError. Each view call is skipped unless isAttach is true.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.TaskListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OATaskInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * Fetches one page of tasks ("/task/list") through OAModel. Callers pass the arguments in the model's
 * order (the contract's names differ).
 */
public class TaskListPresenter extends TaskListContract.Presenter {

    public TaskListPresenter(TaskListContract.View view, OAModel model) {
        super(view, model);
    }

    @Override
    public void getTaskList(String projectId, int userRole, String userAccount, String listType, String taskStatus,
                            int pageNum, int pageSize) {
        // The TypeToken subclass carries the nested generic type to Gson, so the page's elements
        // are parsed as OATaskInfo and not as generic maps.
        model.getTaskList(projectId, userRole, userAccount, listType, taskStatus, pageNum, pageSize, new JsonCallback<ResponseData<PageInfo<OATaskInfo>>>(new TypeToken<ResponseData<PageInfo<OATaskInfo>>>() {
        }) {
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
            public void onSuccess(ResponseData<PageInfo<OATaskInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showTaskList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
