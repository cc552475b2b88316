/*
 * Requests a project's labour person tree from the model and turns the asynchronous outcome into
 * view calls: a progress message when the request starts, hiding it when it finishes, the list on
 * a successful response and an error message on failure or a rejected response. Each callback
 * checks isAttach before it touches the view.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.presenter.kanban.GetLabourTreeContract;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.LabourTreeInfo;

import java.util.List;

public class LabourTreePresenter extends GetLabourTreeContract.Presenter {

    public LabourTreePresenter(GetLabourTreeContract.View view, DeviceModel model) {
        super(view, model);
    }

    @Override
    public void getLabourPersonTree(String projectId) {

        // The TypeToken keeps the full generic type ResponseData<List<LabourTreeInfo>> at runtime,
        // so the callback can parse the JSON into it; a plain class literal would lose the list's
        // element type.
        model.getLabourPersonTree(projectId, new JsonCallback<ResponseData<List<LabourTreeInfo>>>(
                new TypeToken<ResponseData<List<LabourTreeInfo>>>() {
                }) {

            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("获取数据中...");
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
            protected void onError(int errorType, String errorMsg) {
                if (isAttach) {
                    view.showError(errorMsg);
                }
            }

            @Override
            public void onSuccess(ResponseData<List<LabourTreeInfo>> data) {
                if (isAttach) {
                    // A delivered response can still carry a failure flag, so isSuccess chooses
                    // between showing the result list and showing errmsg.
                    if (data.isSuccess()) {
                        view.showLabourPerson(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }

        });

    }
}
