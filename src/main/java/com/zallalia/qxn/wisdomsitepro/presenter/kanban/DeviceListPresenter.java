/*
 * Turns DeviceModel requests for a device list, one device's detail and four kinds of paged record
 * lists into calls on the contract's view. Each public method passes its arguments to the model
 * unchanged, together with a JsonCallback built from a TypeToken, so the response is parsed into
 * the exact generic ResponseData type. Every callback reads the presenter's isAttach flag at the
 * moment it fires and touches the view only while that flag is true. A response that arrives but
 * whose isSuccess() is false goes to showError with its errmsg, the same view method that onError
 * uses for its message.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.DeviceListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.DeviceDetailActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.DeviceDetail;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.DeviceListInfo;

/**
 * Loads the device list and, for one device, its detail and record lists through DeviceModel. The
 * contract's parameter names differ from what callers pass; arguments go to the model in the order the
 * callers use, which is the model's order.
 */
public class DeviceListPresenter extends DeviceListContract.Presenter {

    /**
     * Hands view and model to the contract's base presenter; the callbacks below use both from
     * there.
     */
    public DeviceListPresenter(DeviceListContract.View view, DeviceModel model) {
        super(view, model);
    }

    @Override
    public void getDeviceList(String projectId, String flowTimeStart, String flowTimeEnd, int flowStatus, String equipName,
                              int pageNum, int pageSize) {
        // The anonymous TypeToken subclass keeps the full generic type
        // ResponseData<PageInfo<DeviceListInfo>> at runtime, which type erasure would otherwise
        // drop, so the JSON can be parsed into pages of DeviceListInfo. There is no onStart
        // override, so this request raises no progress indicator of its own.
        model.getDeviceList(projectId, flowTimeStart, flowTimeEnd, flowStatus, equipName, pageNum, pageSize, new JsonCallback<ResponseData<PageInfo<DeviceListInfo>>>(new TypeToken<ResponseData<PageInfo<DeviceListInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                // super.onFinish() runs first so JsonCallback's own finishing step is kept.
                // hideProgress then clears any indicator that was shown before the request, even
                // though this request showed none.
                super.onFinish();
                // isAttach is read when the callback fires, not when the request was sent, so a
                // view that was detached in the meantime is never called.
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                // The error code is dropped; only msg reaches the view.
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<DeviceListInfo>> data) {
                if (isAttach) {
                    // A delivered response can still report failure. When isSuccess() is false,
                    // nothing is listed and errmsg is shown instead.
                    if (data.isSuccess()) {
                        // The parsed PageInfo page is handed on as a whole, not just its rows.
                        view.showDeviceList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getDeviceMaintenanceList(String projectId, String equipId, int pageNum, int pageSize) {
        // Same flow as getDeviceList, but the rows are MaintenanceRecordInfo, a type nested in
        // DeviceDetailActivity. projectId and equipId go to the model in that order, ahead of the
        // page arguments.
        model.getDeviceMaintenanceList(projectId, equipId, pageNum, pageSize, new JsonCallback<ResponseData<PageInfo<DeviceDetailActivity.MaintenanceRecordInfo>>>(new TypeToken<ResponseData<PageInfo<DeviceDetailActivity.MaintenanceRecordInfo>>>() {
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
            public void onSuccess(ResponseData<PageInfo<DeviceDetailActivity.MaintenanceRecordInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showDeviceMaintenanceList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getDeviceEnterExitList(String equipId, int pageNum, int pageSize) {
        // Unlike the other record lists, this one sends no projectId. The model receives only
        // equipId, pageNum and pageSize.
        model.getDeviceEnterExitList(equipId, pageNum, pageSize, new JsonCallback<ResponseData<PageInfo<DeviceDetailActivity.EnterExitInfo>>>(new TypeToken<ResponseData<PageInfo<DeviceDetailActivity.EnterExitInfo>>>() {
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
            public void onSuccess(ResponseData<PageInfo<DeviceDetailActivity.EnterExitInfo>> data) {
                if (isAttach) {
                    // Enter and exit rows are shown only on isSuccess(); otherwise errmsg goes to
                    // showError.
                    if (data.isSuccess()) {
                        view.showDeviceEnterExitList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getDeviceSecurityList(String projectId, String equipId, int pageNum, int pageSize) {
        // Security records use the same projectId, equipId, pageNum, pageSize order as the
        // maintenance list and parse into SecurityRecordInfo pages.
        model.getDeviceSecurityList(projectId, equipId, pageNum, pageSize, new JsonCallback<ResponseData<PageInfo<DeviceDetailActivity.SecurityRecordInfo>>>(new TypeToken<ResponseData<PageInfo<DeviceDetailActivity.SecurityRecordInfo>>>() {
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
            public void onSuccess(ResponseData<PageInfo<DeviceDetailActivity.SecurityRecordInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The page goes to showDeviceSecurityList only when the response reports
                        // success.
                        view.showDeviceSecurityList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getDeviceOperateListUrl(String projectId, String equipId, int pageNum, int pageSize) {
        // Loads pages of OperationRecordInfo with the same four arguments as the security list,
        // and delivers them through showDeviceOperateList.
        model.getDeviceOperateListUrl(projectId, equipId, pageNum, pageSize, new JsonCallback<ResponseData<PageInfo<DeviceDetailActivity.OperationRecordInfo>>>(new TypeToken<ResponseData<PageInfo<DeviceDetailActivity.OperationRecordInfo>>>() {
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
            public void onSuccess(ResponseData<PageInfo<DeviceDetailActivity.OperationRecordInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // On a reported failure, errmsg is shown and the operation list is left as
                        // it was.
                        view.showDeviceOperateList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getDeviceDetail(String equipId) {
        // This is the only request in this class with an onStart override, so the detail load
        // alone raises its own progress indicator, which onFinish later clears.
        model.getDeviceDetail(equipId, new JsonCallback<ResponseData<DeviceDetail>>(new TypeToken<ResponseData<DeviceDetail>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    // The loading message is shown after super.onStart(), and only while the view
                    // is attached.
                    view.showProgress("获取数据中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    // Clears the indicator raised in onStart, whether the request succeeded or
                    // failed.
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
            public void onSuccess(ResponseData<DeviceDetail> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // A single DeviceDetail reaches the view here, not a page.
                        view.showDeviceDetail(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
