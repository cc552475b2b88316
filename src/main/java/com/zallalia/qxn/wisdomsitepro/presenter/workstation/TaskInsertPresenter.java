/*
 * Sends the task fields to OAModel.insertTask with a callback that ties the request to the
 * contract's view. onStart shows a "提交中..." progress and onFinish hides it, and a reply either
 * reports success or shows an error. Each callback touches the view only while isAttach is true,
 * so a reply that comes after that flag drops changes nothing on screen.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.TaskInsertContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

import java.util.List;

/**
 * Creates a task, or saves an edited one when id is set ("/task/insert"), through OAModel. Callers pass
 * the arguments in the model's order (the contract's names differ).
 */
public class TaskInsertPresenter extends TaskInsertContract.Presenter {

    public TaskInsertPresenter(TaskInsertContract.View view, OAModel model) {
        super(view, model);
    }

    @Override
    public void insertTask(String id, String projectId, String name, String taskDescribe, String endTime,
                           List<FileEntity> files, List<String> partUserAccounts, List<String> spUserAccounts) {
        // The anonymous TypeToken subclass keeps the full generic type ResponseData<NullEntity> at
        // run time so Gson can parse the reply; with NullEntity, only the reply's success flag and
        // error message are used.
        model.insertTask(id, projectId, name, taskDescribe, endTime, files, partUserAccounts, spUserAccounts, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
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
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    // A reply can arrive and still be refused by the server. When isSuccess() is
                    // false, its errmsg goes to the same showError that onError uses, so both
                    // kinds of failure look alike to the view.
                    if (data.isSuccess()) {
                        view.showTaskInsertSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
