/*
 * Loads electronic-signature details and the list of sign workers for a user and project, and
 * disables a worker, all through SignModel. Each request registers an anonymous JsonCallback that
 * forwards the parsed result or the error text to ElectroSignContract.View, and only while
 * isAttach is true. A false isSuccess() flag in a response is shown as the server's errmsg, just
 * as a failed request is shown through onError.
 */
package com.zallalia.qxn.wisdomsitepro.presenter;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.ElectroSignContract;
import com.zallalia.qxn.wisdomsitepro.data.ElectroSignInfo;
import com.zallalia.qxn.wisdomsitepro.data.SignWorkerInfo;
import com.zallalia.qxn.wisdomsitepro.model.SignModel;

import java.util.List;

public class ElectroSignPresenter extends ElectroSignContract.Presenter {

    public ElectroSignPresenter(ElectroSignContract.View view, SignModel model) {
        super(view, model);
    }

    @Override
    public void getSignInfo(String userAccount, String projId) {
        // This callback overrides neither onStart nor onFinish, so the info request runs without
        // any progress display.
        model.getSignInfo(userAccount, projId, new JsonCallback<ResponseData<ElectroSignInfo>>(new TypeToken<ResponseData<ElectroSignInfo>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<ElectroSignInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showSignInfo(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                if (isAttach) {
                    view.showError(errMsg);
                }
            }
        });
    }

    @Override
    public void getSignWorker(String userAccount, String projId) {
        // The result is a List<SignWorkerInfo>, so the TypeToken spells out the list type for
        // parsing; the list reaches showSignWorker unchanged.
        model.getSignWorker(userAccount, projId, new JsonCallback<ResponseData<List<SignWorkerInfo>>>(new TypeToken<ResponseData<List<SignWorkerInfo>>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<List<SignWorkerInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showSignWorker(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                if (isAttach) {
                    view.showError(errMsg);
                }
            }

            // onStart and onFinish here do not call super, unlike the callbacks in the other
            // presenters.
            @Override
            public void onStart() {
                if (isAttach) {
                    view.showProgress("正在加载中...");
                }
            }

            @Override
            public void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }
        });
    }

    @Override
    public void forbiddenSignWorker(String buyAccount, String mayUseAccount, String projId) {
        // The raw ResponseData type is used because only isSuccess() and getErrmsg() are read; no
        // result payload is needed.
        model.forbiddenSignWorker(buyAccount, mayUseAccount, projId, new JsonCallback<ResponseData>(new TypeToken<ResponseData>() {
        }) {
            @Override
            public void onSuccess(ResponseData data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // Success only signals that the server accepted the request; the view
                        // decides what to refresh afterwards.
                        view.showForbiddenResult();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                if (isAttach) {
                    view.showError(errMsg);
                }
            }

            @Override
            public void onStart() {
                if (isAttach) {
                    // "正在禁用中..." stays on screen until onFinish hides it after either success or
                    // error.
                    view.showProgress("正在禁用中...");
                }
            }

            @Override
            public void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }
        });
    }

}
