/*
 * Manages a project's buildings and the protection record on each through SafeModel. It lists,
 * adds and deletes buildings, loads one building, and updates its protection text and files. Every
 * method issues one asynchronous request with an anonymous JsonCallback that sends the result or
 * an error message to the view. Three write calls (addBuilding, deleteBuilding and
 * updateProtection) all report success through showSubmitSuccess. The view therefore has to
 * remember which action it started in order to react to that signal. View calls are skipped while
 * isAttach is false.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeProtectionContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.BuildingInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;

import java.util.List;

/**
 * Buildings of the project and the protection recorded on each, through SafeModel.
 */
public class SafeProtectionPresenter extends SafeProtectionContract.Presenter {

    public SafeProtectionPresenter(SafeProtectionContract.View view, SafeModel model) {
        super(view, model);
    }

    @Override
    public void getBuildingList(String projId) {
        // The list is fetched as page 1 with page size 100, and this method never asks for a later
        // page. With 130 buildings, for example, buildings 101 to 130 fall on page 2, which is not
        // requested here.
        model.getBuildingList(projId, 1, 100, new JsonCallback<ResponseData<PageInfo<BuildingInfo>>>(new TypeToken<ResponseData<PageInfo<BuildingInfo>>>() {
        }) {
            // There is no onStart override, so no progress message appears when the list request
            // begins. onFinish still calls hideProgress.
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
            public void onSuccess(ResponseData<PageInfo<BuildingInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The whole PageInfo object is passed to the view, not an unwrapped list.
                        view.showBuildingList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void addBuilding(String projId, String buildName, int floors) {
        // floors is passed as an int with no range check here, and projId and buildName are
        // forwarded as given.
        model.insertBuilding(projId, buildName, floors, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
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
                        view.showSubmitSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void deleteBuilding(String id) {
        // Deleting needs only the building id. Success is reported through the same
        // showSubmitSuccess used for adding.
        model.deleteBuilding(id, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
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
                        view.showSubmitSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getBuildingDetail(String id) {
        // Loads one building with the same BuildingInfo type the list holds. It shows the
        // fetching-data message (获取数据中) rather than the submitting one.
        model.getBuildingDetail(id, new JsonCallback<ResponseData<BuildingInfo>>(new TypeToken<ResponseData<BuildingInfo>>() {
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
            public void onSuccess(ResponseData<BuildingInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showBuildingDetail(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void updateProtection(String id, String defendContent, List<FileEntity> files) {
        // Sends defendContent and the file list for the building id. The files list is handed to
        // the model unchanged, so how the files are sent is decided there.
        model.updateProtection(id, defendContent, files, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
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

            // The error code is dropped. Only msg reaches showError, the same method a server-side
            // failure reaches from onSuccess.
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
                        view.showSubmitSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
