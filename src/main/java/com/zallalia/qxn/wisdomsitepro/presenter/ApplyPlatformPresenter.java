/*
 * Drives the apply-platform screen by sending the view's requests to ApplyPlatformModel and
 * feeding each answer back to ApplyPlatformContract.View. Each method registers an anonymous
 * JsonCallback typed with a TypeToken, so the generic response parses into ResponseData of the
 * right payload. Callbacks touch the view only while isAttach is true. A false isSuccess() flag is
 * reported through showError with the server's errmsg, and failed requests are reported through
 * onError. No state is kept between calls, so each request stands alone.
 */
package com.zallalia.qxn.wisdomsitepro.presenter;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.ApplyPlatformContract;
import com.zallalia.qxn.wisdomsitepro.data.ApplyPlatformStateInfo;
import com.zallalia.qxn.wisdomsitepro.data.SoftwareHardwareInfo;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.NativeServApplyInfo;
import com.zallalia.qxn.wisdomsitepro.model.ApplyPlatformModel;

public class ApplyPlatformPresenter extends ApplyPlatformContract.Presenter {

    public ApplyPlatformPresenter(ApplyPlatformContract.View view, ApplyPlatformModel model) {
        super(view, model);
    }

    @Override
    public void getApplyState(String userAccount) {
        // Of the three methods, only this one shows progress in onStart ("获取数据中..."), so its
        // hideProgress in onFinish closes a dialog it opened itself.
        model.getApplyState(userAccount, new JsonCallback<ResponseData<ApplyPlatformStateInfo>>(new TypeToken<ResponseData<ApplyPlatformStateInfo>>() {
        }) {
            @Override
            public void onStart() {
                // super.onStart() runs before the view call, keeping whatever the base callback
                // does at start.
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
            protected void onError(int errCode, String errMsg) {
                if (isAttach) {
                    view.showError(errMsg);
                }
            }

            @Override
            public void onSuccess(ResponseData<ApplyPlatformStateInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The state object is handed to the view as returned; a null result would
                        // reach showApplyPlatformState unchanged.
                        view.showApplyPlatformState(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getSoftwareHardWareList(int page, int limit, int serviceType, String userAccount) {
        // page, limit, serviceType and userAccount are passed to the model unchanged. No paging state is
        // kept here.
        model.getSoftwareHardWareList(page, limit, serviceType, userAccount, new JsonCallback<ResponseData<PageInfo<SoftwareHardwareInfo>>>(new TypeToken<ResponseData<PageInfo<SoftwareHardwareInfo>>>() {
        }) {
            // The order of the overrides does not matter; the callback framework decides when each
            // one runs.
            @Override
            public void onSuccess(ResponseData<PageInfo<SoftwareHardwareInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showSoftWareHardWareList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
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
                // errCode is ignored; only the message reaches the view.
                if (isAttach) {
                    view.showError(errMsg);
                }
            }
        });
    }

    @Override
    public void getServiceProviderList(int pageNum, int pageSize, String userAccount) {
        // pageNum, pageSize and userAccount are passed through unchanged. The page is shown as
        // returned.
        model.getServiceProviderList(pageNum, pageSize, userAccount,
                new JsonCallback<ResponseData<PageInfo<NativeServApplyInfo>>>(new TypeToken<ResponseData<PageInfo<NativeServApplyInfo>>>() {
                }) {
                    @Override
                    public void onSuccess(ResponseData<PageInfo<NativeServApplyInfo>> data) {
                        if (isAttach) {
                            if (data.isSuccess()) {
                                view.showServiceProviderList(data.getResult());
                            } else {
                                view.showError(data.getErrmsg());
                            }
                        }
                    }

                    // Runs after either success or error, so hideProgress is called on both paths.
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
                });
    }

}
