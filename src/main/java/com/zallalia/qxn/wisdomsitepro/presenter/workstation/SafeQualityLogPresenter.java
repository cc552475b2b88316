/*
 * Lists, loads and adds log entries through SafeModel. The int type is passed unchanged to every
 * model call, so one presenter serves each log kind the model accepts. Each method fires one
 * asynchronous request and returns, and its anonymous JsonCallback later updates the view. Every
 * view call is guarded by isAttach. Paging state is not kept here: the caller supplies pageNum and
 * pageSize on each list call and receives the PageInfo as returned.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeQualityLogContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeQualityLogInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;

import java.util.List;

/**
 * Lists, loads and adds safety or quality logs through SafeModel.
 */
public class SafeQualityLogPresenter extends SafeQualityLogContract.Presenter {

    public SafeQualityLogPresenter(SafeQualityLogContract.View view, SafeModel model) {
        super(view, model);
    }

    @Override
    public void getLogList(int type, String projId, String keyword, int pageNum, int pageSize) {
        // Each call asks for one page with the numbers given, for example pageNum 2 and pageSize
        // 20. keyword is forwarded unchanged, and the view receives that reply's PageInfo through
        // showLogList.
        model.getLogList(type, projId, keyword, pageNum, pageSize, new JsonCallback<ResponseData<PageInfo<SafeQualityLogInfo>>>(new TypeToken<ResponseData<PageInfo<SafeQualityLogInfo>>>() {
        }) {
            // There is no onStart override, so the list request shows no progress message at its
            // start. onFinish still calls hideProgress.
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
            public void onSuccess(ResponseData<PageInfo<SafeQualityLogInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showLogList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getLogDetail(int type, String id) {
        // Loading one entry sends both type and id to the model and shows the fetching-data
        // message (获取数据中) while it runs.
        model.getLogDetail(type, id, new JsonCallback<ResponseData<SafeQualityLogInfo>>(new TypeToken<ResponseData<SafeQualityLogInfo>>() {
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

            // onError ignores the code argument and shows msg. It uses the same showError that
            // handles a reply whose isSuccess() is false.
            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<SafeQualityLogInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showLogDetail(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void addLog(int type, String projId, String logDate, String weather, String constructionSite, String constructionDynamic, String statusContent, String handleSituation, List<FileEntity> files) {
        // The nine values go to the model in this order without checks. logDate is passed as a
        // String, so its format is whatever the caller gives, and files may be empty.
        model.insertLog(type, projId, logDate, weather, constructionSite, constructionDynamic, statusContent, handleSituation, files, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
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
                        // The reply carries NullEntity, so the view gets a bare showAddSuccess
                        // signal and no new log record.
                        view.showAddSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
