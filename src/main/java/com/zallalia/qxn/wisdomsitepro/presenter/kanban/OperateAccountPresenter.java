/*
 * Adds an operation record and loads a filtered, paged list of records through DeviceModel,
 * routing each response to its own view method. The add shows a submitting message in onStart
 * while the list shows none, and both hide progress in onFinish. View calls happen only while
 * isAttach is true when the callback runs, and a delivered response whose isSuccess() is false
 * shows its errmsg.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.OperateAccountContract;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.OperateListInfo;

/**
 * Operation records through DeviceModel: the paged list and adding a record. Arguments go to the model
 * in the order callers pass them (the contract's names differ).
 */
public class OperateAccountPresenter extends OperateAccountContract.Presenter {

    /**
     * view and model go to the contract's base presenter, and the callbacks use them from there.
     */
    public OperateAccountPresenter(OperateAccountContract.View view, DeviceModel model) {
        super(view, model);
    }

    @Override
    public void addOperateAccount(String projectId, String equipId, String operator, String operatStartTime,
                                  String operatEndTime, String operatAddress, String remark) {
        // The seven form values reach the model unchanged and in declared order, with no checking
        // here. The NullEntity response carries no result.
        model.addOperateAccount(projectId, equipId, operator, operatStartTime, operatEndTime, operatAddress, remark, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    // The submitting message stays up until onFinish hides it.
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
                        // Success is reported without data; showAddOperateSuccess is the only
                        // signal that the record was added.
                        view.showAddOperateSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getOperateAccountList(String projectId, String startTime, String endTime, String equipName,
                                      String operator, int pageNum, int pageSize) {
        // The time range, equipName and operator filters come before pageNum and pageSize. Unlike
        // the maintenance list, there is no status filter.
        model.getOperateAccountList(projectId, startTime, endTime, equipName, operator, pageNum, pageSize, new JsonCallback<ResponseData<PageInfo<OperateListInfo>>>(new TypeToken<ResponseData<PageInfo<OperateListInfo>>>() {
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
                    // The code is ignored; only msg is shown.
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<OperateListInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showOperateAccountList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
