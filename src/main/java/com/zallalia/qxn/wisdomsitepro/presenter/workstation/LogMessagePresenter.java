/*
 * Fetches one page of log messages for a project and message type. getLogMessage forwards
 * projectId, type, pageNum and pageSize unchanged to ApplicationModel.getLogMessage with a
 * JsonCallback that parses ResponseData<PageInfo<LogMessageInfo>>. The callback hides progress
 * when the request finishes and shows the page or an error while isAttach holds.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.LogMessageContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.LogMessageInfo;
import com.zallalia.qxn.wisdomsitepro.model.ApplicationModel;

/**
 * Fetches one page of log messages of a type through ApplicationModel.
 */
public class LogMessagePresenter extends LogMessageContract.Presenter {

    public LogMessagePresenter(LogMessageContract.View view, ApplicationModel model) {
        super(view, model);
    }

    @Override
    public void getLogMessage(String projectId, String type, int pageNum, int pageSize) {
        // No paging arithmetic happens here; the caller picks pageNum and pageSize and keeps track
        // of later pages.
        model.getLogMessage(projectId, type, pageNum, pageSize, new JsonCallback<ResponseData<PageInfo<LogMessageInfo>>>(new TypeToken<ResponseData<PageInfo<LogMessageInfo>>>() {
        }) {
            // There is no onStart override, so this request shows no progress message of its own
            // but still calls hideProgress at the end.
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                // Only msg is shown; code is not used.
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<LogMessageInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The PageInfo is passed to showLogMessage only when the reply's success
                        // flag is set, and errmsg is shown otherwise.
                        view.showLogMessage(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
