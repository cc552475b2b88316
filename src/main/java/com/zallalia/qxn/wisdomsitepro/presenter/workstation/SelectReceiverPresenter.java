/*
 * Fetches the project's receiver data in one asynchronous OAModel request. It passes the
 * ProjLabourInfo result to showReceiver, or an error message to showError, and shows progress
 * while the request runs. Every view call is guarded by isAttach.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SelectReceiverContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ProjLabourInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * Loads the project's departments and labour companies with their people
 * ("/authority/dept/queryCompanyProj") for the receiver pickers. Callers pass the project id.
 */
public class SelectReceiverPresenter extends SelectReceiverContract.Presenter {

    public SelectReceiverPresenter(SelectReceiverContract.View view, OAModel model) {
        super(view, model);
    }

    @Override
    public void queryCompanyProj(String projectId) {
        // The TypeToken subclass keeps ResponseData<ProjLabourInfo> as the parse type at runtime.
        // projectId is forwarded with no check.
        model.queryCompanyProj(projectId, new JsonCallback<ResponseData<ProjLabourInfo>>(new TypeToken<ResponseData<ProjLabourInfo>>() {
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

            // Only msg is shown and the code argument is unused. A reply with isSuccess() false
            // takes the same showError path through onSuccess.
            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<ProjLabourInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showReceiver(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
