/*
 * Drives the security-check screens through DeviceModel, covering a filtered paged list, a single
 * record's detail, its checked items, and the submission of a new check. Each request passes a
 * JsonCallback whose handlers relay the parsed result, a server errmsg when isSuccess() is false,
 * or the onError message to the view. Each handler touches the view only while isAttach is true.
 * Detail, item list and submission show a progress message in onStart; the paged list shows none,
 * yet all four hide progress in onFinish.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.SecurityCheckContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.DetailItemView;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.SecurityCheckListInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.SecurityDetail;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.SecurityItemInfo;

import java.util.List;

public class SecurityCheckPresenter extends SecurityCheckContract.Presenter {

    public SecurityCheckPresenter(SecurityCheckContract.View view, DeviceModel model) {
        super(view, model);
    }

    @Override
    public void getSecurityList(String projectId, String operatStartTime, String operatEndTime,
                                String securityStatus, String equipName, String userName, int pageNo, int pageSize) {
        // All filter strings and the pageNo and pageSize pair go to the model in the order they
        // arrive; the presenter neither validates nor defaults any of them. The result is wrapped
        // in PageInfo, so the TypeToken names PageInfo<SecurityCheckListInfo> for Gson to rebuild
        // the page and its element type.
        model.getSecurityList(projectId, operatStartTime, operatEndTime, securityStatus, equipName, userName, pageNo, pageSize,
                new JsonCallback<ResponseData<PageInfo<SecurityCheckListInfo>>>(new TypeToken<ResponseData<PageInfo<SecurityCheckListInfo>>>() {
                }) {

                    // onStart only delegates to super and shows no progress message, unlike the
                    // detail and item requests below.
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Progress is hidden even though this request raised none, so hideProgress
                        // runs at the end of every list load while the view is attached.
                        if (isAttach) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        if (isAttach) {
                            // As in every handler here, the error code is dropped and only msg is
                            // shown.
                            view.showError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseData<PageInfo<SecurityCheckListInfo>> responseData) {
                        if (isAttach) {
                            if (responseData.isSuccess()) {
                                // The presenter keeps no page state of its own; the PageInfo
                                // result is passed whole to showSecurityList.
                                view.showSecurityList(responseData.getResult());
                            } else {
                                view.showError(responseData.getErrmsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void getSecurityDetail(String id) {
        // Looks up one check record by id and shows it through showSecurityDetail; the id is
        // passed to the model unchanged.
        model.getSecurityDetail(id, new JsonCallback<ResponseData<SecurityDetail>>(new TypeToken<ResponseData<SecurityDetail>>() {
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
            public void onSuccess(ResponseData<SecurityDetail> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        view.showSecurityDetail(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getSecurityItemList(String id) {
        // Takes a single id and fetches a list of SecurityItemInfo, so the TypeToken names the
        // List inside ResponseData for Gson to parse each element.
        model.getSecurityItemList(id, new JsonCallback<ResponseData<List<SecurityItemInfo>>>(new TypeToken<ResponseData<List<SecurityItemInfo>>>() {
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
            public void onSuccess(ResponseData<List<SecurityItemInfo>> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        view.showSecurityItemList(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void addSecurity(String projectId, String equipId, String maintenancePerson, String checkPersonId,
                            String securityPosition, String securityTypeName, String securityStatus, String remark,
                            List<DetailItemView.Info> securityList) {
        // Submits a new check: the eight string fields and the list of DetailItemView.Info entries
        // go to the model in the order given, and the presenter does not inspect or alter them.
        // The reply is typed ResponseData<Object> because only its success flag and errmsg are
        // read; the result is never used.
        model.addSecurity(projectId, equipId, maintenancePerson, checkPersonId, securityPosition, securityTypeName,
                securityStatus, remark, securityList,
                new JsonCallback<ResponseData<Object>>(new TypeToken<ResponseData<Object>>() {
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
                    public void onSuccess(ResponseData<Object> responseData) {
                        if (isAttach) {
                            if (responseData.isSuccess()) {
                                // Success carries no data to the view; showAddSecurityCheckSuccess
                                // is the only signal, while a false isSuccess() goes to showError
                                // with the server's errmsg instead.
                                view.showAddSecurityCheckSuccess();
                            } else {
                                view.showError(responseData.getErrmsg());
                            }
                        }
                    }
                });
    }

}
