/*
 * Fetches the four option lists that the device screens choose from and passes each one to its own
 * view method. Every method shows a loading indicator in onStart, clears it in onFinish, and skips
 * each view call unless isAttach is true when the callback runs. Results are plain Lists rather
 * than PageInfo pages, so there are no paging arguments. A response that arrives with isSuccess()
 * false shows its errmsg.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.DeviceOptionContract;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.DeviceOptionChooseActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.MaintenanceTypeInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.OperatorInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.SecurityTypeInfo;

import java.util.List;

/**
 * Loads the option lists of the device screens (devices, maintenance types, security types,
 * operators) through DeviceModel.
 */
public class DeviceOptionPresenter extends DeviceOptionContract.Presenter {

    /**
     * view and model go to the contract's base presenter, and the callbacks reach them from there.
     */
    public DeviceOptionPresenter(DeviceOptionContract.View view, DeviceModel model) {
        super(view, model);
    }

    @Override
    public void getDeviceOptionList(String projectId) {
        // The TypeToken subclass carries List<DeviceOptionChooseActivity.OptionInfo> past type
        // erasure, so the JSON array is parsed into that element type rather than a raw list.
        model.getDeviceOptionList(projectId, new JsonCallback<ResponseData<List<DeviceOptionChooseActivity.OptionInfo>>>(new TypeToken<ResponseData<List<DeviceOptionChooseActivity.OptionInfo>>>() {
        }) {
            @Override
            public void onStart() {
                // super.onStart() runs before the indicator is shown, so JsonCallback's own start
                // handling is kept.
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
            protected void onError(int code, String msg) {
                // The error code is dropped; only msg is shown.
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<List<DeviceOptionChooseActivity.OptionInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The list is passed on exactly as parsed, and an empty list goes through
                        // like any other.
                        view.showDeviceOptionList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getMaintenanceType(String projectId) {
        // Same four-callback shape as getDeviceOptionList; only the element type,
        // MaintenanceTypeInfo, and the view method differ.
        model.getMaintenanceType(projectId, new JsonCallback<ResponseData<List<MaintenanceTypeInfo>>>(new TypeToken<ResponseData<List<MaintenanceTypeInfo>>>() {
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
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<List<MaintenanceTypeInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showMaintenanceTypeList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getSecurityType(String projectId, String pId) {
        // This is the only request here with two ids. projectId and pId are passed through
        // unchanged as the model's first two arguments.
        model.getSecurityType(projectId, pId, new JsonCallback<ResponseData<List<SecurityTypeInfo>>>(new TypeToken<ResponseData<List<SecurityTypeInfo>>>() {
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
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<List<SecurityTypeInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // Security types reach showSecurityTypeList only on isSuccess(); otherwise
                        // errmsg is shown.
                        view.showSecurityTypeList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getOperatorList(String projectId) {
        // Operators for the project are parsed into OperatorInfo and follow the same show, hide
        // and guard pattern as the other three lists.
        model.getOperatorList(projectId, new JsonCallback<ResponseData<List<OperatorInfo>>>(new TypeToken<ResponseData<List<OperatorInfo>>>() {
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
            protected void onError(int code, String msg) {
                if (isAttach) {
                    // msg alone is shown; the code is not used.
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<List<OperatorInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showOperatorList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
