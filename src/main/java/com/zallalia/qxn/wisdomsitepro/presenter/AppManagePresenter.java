/*
 * Connects the app-management screen to ApplyPlatformModel. Each method starts one model request
 * and supplies an anonymous JsonCallback that turns the response into view calls. Every callback
 * checks isAttach before touching the view, so a response arriving after the view is detached is
 * dropped. Results are judged on two levels: onError covers failed requests, and inside onSuccess
 * a false data.isSuccess() shows the server's errmsg instead of the result.
 */
package com.zallalia.qxn.wisdomsitepro.presenter;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.AppManageContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.AppManagerInfo;
import com.zallalia.qxn.wisdomsitepro.model.ApplyPlatformModel;

public class AppManagePresenter extends AppManageContract.Presenter {

    /**
     * view and model go to the contract base class, which also provides the view, model and
     * isAttach fields used below.
     */
    public AppManagePresenter(AppManageContract.View view, ApplyPlatformModel model) {
        super(view, model);
    }

    @Override
    public void getSoftwareHardWareManageList(int currentPage, int pageSize, int type, String userAccount) {
        // The TypeToken carries the full generic type ResponseData<PageInfo<AppManagerInfo>> so
        // the callback can parse the response into it. This callback has no onStart, so it shows
        // no progress text of its own, yet onFinish still calls hideProgress.
        model.getSoftwareHardWareManageList(currentPage, pageSize, type, userAccount, new JsonCallback<ResponseData<PageInfo<AppManagerInfo>>>(new TypeToken<ResponseData<PageInfo<AppManagerInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                if (isAttach) {
                    view.showError(errMsg);
                }
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<AppManagerInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The page from getResult() goes to the view as is, with no paging or
                        // filtering done here.
                        view.showSoftwareHardWareManageList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void deleteSoftwareHardwareGood(String buyProjDetailId, String buyAccount) {
        // Progress text "下线中..." is shown from onStart until onFinish hides it, whether the call
        // succeeds or fails.
        model.deleteSoftwareHardwareGood(buyProjDetailId, buyAccount, new JsonCallback<ResponseData<String>>(new TypeToken<ResponseData<String>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("下线中...");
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
            protected void onError(int errCode, String errMsg) {
                if (isAttach) {
                    view.showError(errMsg);
                }
            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // No payload is passed on; the String result is ignored and the view is
                        // only told that the server accepted the call.
                        view.showDeleteGoodSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void onlineGood(String goodId, String userAccount) {
        // Same flow as deleteSoftwareHardwareGood, but with "上线中..." as progress text and
        // showOnlineGoodSuccess on success.
        model.onlineGood(goodId, userAccount, new JsonCallback<ResponseData<String>>(new TypeToken<ResponseData<String>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("上线中...");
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
            protected void onError(int errCode, String errMsg) {
                if (isAttach) {
                    view.showError(errMsg);
                }
            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showOnlineGoodSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
