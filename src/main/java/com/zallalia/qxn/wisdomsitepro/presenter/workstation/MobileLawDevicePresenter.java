/*
 * Manages enforcement device accounts with four requests to MobileLawModel. insertUser, updateUser
 * and deleteUser each pass their arguments through unchanged with a JsonCallback typed to
 * ResponseData<NullEntity>, and selectUserList does the same with one typed to a list of
 * DeviceListInfo. Every callback calls hideProgress when the request finishes, shows the error
 * text on failure and calls its own success method on the view. The three write requests also show
 * a progress message at start, while the list read does not. Each callback touches the view only
 * while isAttach holds.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.MobileLawDeviceContract;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.DeviceListInfo;
import com.zallalia.qxn.wisdomsitepro.model.MobileLawModel;

import java.util.List;

/**
 * Enforcement device accounts through MobileLawModel: list, add, edit and delete. Callers pass the
 * arguments in the model's order (the contract's names differ).
 */
public class MobileLawDevicePresenter extends MobileLawDeviceContract.Presenter {

    public MobileLawDevicePresenter(MobileLawDeviceContract.View view, MobileLawModel model) {
        super(view, model);
    }

    @Override
    public void insertUser(String organizationId, String account, String name, String password) {
        // The password is forwarded as the plain String it arrives as; no hashing or checking
        // happens here. A change to the model's parameter order must be matched at this call.
        model.insertUser(organizationId, account, name, password, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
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

            // An error reported through this callback drops code and shows only msg, as every
            // callback in this class does.
            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    // A successful add hands no data back; the view gets showAddSuccess and must
                    // reload the list itself if it wants to show the new account.
                    if (data.isSuccess()) {
                        view.showAddSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void deleteUser(String id) {
        // Only the id is sent, and the deletion message is shown in onStart while the request
        // runs.
        model.deleteUser(id, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("删除中...");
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
                        // showDeleteSuccess runs only when the reply's success flag is set. A
                        // reply with the flag cleared shows errmsg, so the view must not drop the
                        // row before this point.
                        view.showDeleteSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void updateUser(String id, String account, String name, String organizationId) {
        // id, account, name and organizationId pass through in the model's order. No password is
        // sent on update, so this call leaves the password to the server.
        model.updateUser(id, account, name, organizationId, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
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
                        // A successful update returns no record, only showUpdateSuccess, so any
                        // refreshed values must be fetched again.
                        view.showUpdateSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void selectUserList(String keyword, String organizationId) {
        // keyword and organizationId pass through as given; how an empty keyword filters the list
        // is left to the model and the server.
        model.selectUserList(keyword, organizationId, new JsonCallback<ResponseData<List<DeviceListInfo>>>(new TypeToken<ResponseData<List<DeviceListInfo>>>() {
        }) {
            // There is no onStart override, so the list read shows no progress message of its own;
            // hideProgress still runs at the end.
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
            public void onSuccess(ResponseData<List<DeviceListInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The view receives the raw List from getResult. There is no PageInfo
                        // here, so the whole list arrives in one reply rather than page by page.
                        view.showUserList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
