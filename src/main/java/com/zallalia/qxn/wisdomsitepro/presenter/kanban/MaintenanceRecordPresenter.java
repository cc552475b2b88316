/*
 * Sends maintenance requests to DeviceModel and routes each response to a matching view method.
 * The four requests add a record, load a paged and filtered record list, load the items of one
 * maintenance type, and load one record's detail. The add, item and detail requests show a
 * progress message in onStart; the paged list does not, yet all four hide progress in onFinish.
 * Every view call is guarded by isAttach as read when the callback fires, and a delivered response
 * whose isSuccess() is false shows its errmsg.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.MaintenanceRecordContract;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.DetailItemView;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.MaintenanceDetail;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.MaintenanceItemInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.MaintenanceListInfo;

import java.util.List;

/**
 * Maintenance records through DeviceModel: the paged list, one record, the items of a type, and adding a
 * record. Arguments go to the model in the order callers pass them (the contract's names differ).
 */
public class MaintenanceRecordPresenter extends MaintenanceRecordContract.Presenter {

    /**
     * view and model go to the contract's base presenter, and the callbacks use them from there.
     */
    public MaintenanceRecordPresenter(MaintenanceRecordContract.View view, DeviceModel model) {
        super(view, model);
    }

    @Override
    public void addMaintenance(String projectId, String equipId, String maintenancePerson,
                               String maintenancePosition, String maintenanceType, int maintenanceStatus,
                               String remark, List<DetailItemView.Info> list) {
        // All eight form values, including the list of DetailItemView.Info entries, are passed
        // through unchanged and in declared order. This method does no checking or conversion of
        // them.
        model.addMaintenance(projectId, equipId, maintenancePerson, maintenancePosition, maintenanceType,
                maintenanceStatus, remark, list, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    // A submitting message, different from the loading text used by the read
                    // requests, stays up until onFinish hides it.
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
                    if (data.isSuccess()) {
                        // The NullEntity response carries nothing to show, so success only
                        // triggers showAddMaintenanceSuccess.
                        view.showAddMaintenanceSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getMaintenanceList(String projectId, String startDate, String endDate, int status,
                                   String equipName, String operator, int pageNum, int pageSize) {
        // Filters reach the model in declared order (startDate, endDate, status, equipName,
        // operator), followed by the page arguments. There is no onStart override, so this list
        // raises no indicator of its own.
        model.getMaintenanceList(projectId, startDate, endDate, status, equipName, operator, pageNum, pageSize, new JsonCallback<ResponseData<PageInfo<MaintenanceListInfo>>>(new TypeToken<ResponseData<PageInfo<MaintenanceListInfo>>>() {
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
            public void onSuccess(ResponseData<PageInfo<MaintenanceListInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showMaintenanceList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getMaintenanceItem(String typeId) {
        // Loads the items of one maintenance type by typeId as an unpaged List.
        model.getMaintenanceItem(typeId, new JsonCallback<ResponseData<List<MaintenanceItemInfo>>>(new TypeToken<ResponseData<List<MaintenanceItemInfo>>>() {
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
            public void onSuccess(ResponseData<List<MaintenanceItemInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // Items reach the view only on isSuccess(); otherwise errmsg is shown.
                        view.showMaintenanceItemList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getMaintenanceDetail(String maintenanceId) {
        // Loads the detail of one record by maintenanceId and passes the parsed MaintenanceDetail
        // to showMaintenanceDetail.
        model.getMaintenanceDetail(maintenanceId, new JsonCallback<ResponseData<MaintenanceDetail>>(new TypeToken<ResponseData<MaintenanceDetail>>() {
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
                // The code is ignored, and msg is shown as is.
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<MaintenanceDetail> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showMaintenanceDetail(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
