/*
 * Drives the form for reporting a new danger: it loads choice lists and submits the completed
 * report through SafeBehaviorStarModel. getDangerOption fetches the options for one int type.
 * getDangerTypeList, getDangerProjectList and getDangerContentList each forward the keys they
 * receive and pass the resulting list to a different view method. insertDanger sends the chosen
 * level, category, type, project, content id, remark and files. Each request has its own
 * JsonCallback that shows a progress message on start, hides it on finish, routes failures to
 * view.showError and touches the view only while isAttach holds; nothing is kept between requests.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeBehaviorStarDangerContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DangerOptionInfo;

import java.util.List;

/**
 * work station safe behavior star danger presenter
 */
public class SafeBehaviorStarDangerPresenter extends SafeBehaviorStarDangerContract.Presenter {

    public SafeBehaviorStarDangerPresenter(SafeBehaviorStarDangerContract.View view, SafeBehaviorStarModel model) {
        super(view, model);
    }

    /**
     * Submits a new danger report. remark is sent as a single String while fileList goes as
     * FileEntity objects, and both pass to the model unchanged.
     */
    @Override
    public void insertDanger(String projId, String hiddenDangerLevel, String hiddenDangerCategory, String hiddenDangerType, String projectId, String contentId, String remark, List<FileEntity> fileList) {
        // projId and projectId are separate String parameters and are both forwarded in that
        // order, so they must not be mixed up at call sites. The reply is ResponseData<Object>
        // because only isSuccess and errmsg are read.
        model.insertDanger(projId, hiddenDangerLevel, hiddenDangerCategory, hiddenDangerType, projectId, contentId, remark, fileList, new JsonCallback<ResponseData<Object>>(
                new TypeToken<ResponseData<Object>>() {
                }) {

            @Override
            public void onStart() {
                // super.onStart() runs before the progress call so the base JsonCallback start
                // handling still happens.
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
            protected void onError(int code, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            // A response that parses but has isSuccess() false is reported through getErrmsg,
            // using the same view method as onError.
            @Override
            public void onSuccess(ResponseData<Object> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        // showInsertSuccess receives nothing from the response.
                        view.showInsertSuccess();
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * Loads the options for the project and one option type.
     */
    @Override
    public void getDangerOption(String projId, int type) {
        // The reply is a list of DangerOptionInfo. The TypeToken subclass keeps that element type
        // so Gson builds DangerOptionInfo objects instead of untyped maps.
        model.getDangerOption(projId, type, new JsonCallback<ResponseData<List<DangerOptionInfo>>>(
                new TypeToken<ResponseData<List<DangerOptionInfo>>>() {
                }) {

            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    // All four lookups in this class use the same loading message.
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
            protected void onError(int code, String errmsg) {
                // The int code is ignored; only errmsg is shown.
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            @Override
            public void onSuccess(ResponseData<List<DangerOptionInfo>> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        // Each item is stamped with the requested type, read from the captured
                        // parameter. For example, getDangerOption("p", 2) calls setType(2) on
                        // every returned item before showDangerOption is called with getResult().
                        for (DangerOptionInfo info : responseData.getResult()) {
                            info.setType(type);
                        }
                        view.showDangerOption(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }

        });
    }

    /**
     * The lookups below take growing key sets: types need projId, dangerGrade and dangerCategory;
     * getDangerProjectList adds dangerType, and getDangerContentList adds dangerItem.
     */
    @Override
    public void getDangerTypeList(String projId, String dangerGrade, String dangerCategory) {
        // Returned items are passed on without setType, unlike in getDangerOption, so their type
        // field keeps whatever the response or the DangerOptionInfo default gave it.
        model.getDangerTypeList(projId, dangerGrade, dangerCategory, new JsonCallback<ResponseData<List<DangerOptionInfo>>>(
                new TypeToken<ResponseData<List<DangerOptionInfo>>>() {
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
            protected void onError(int code, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            @Override
            public void onSuccess(ResponseData<List<DangerOptionInfo>> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        view.showDangerType(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }

        });
    }

    /**
     * Forwards the four keys to the model and gives the resulting list to view.showDangerProject.
     * Like getDangerTypeList, it leaves each item's type as received.
     */
    @Override
    public void getDangerProjectList(String projId, String dangerGrade, String dangerCategory, String dangerType) {
        // dangerType is a String, while getDangerOption's type is an int; values are passed through without
        // conversion.
        model.getDangerProjectList(projId, dangerGrade, dangerCategory, dangerType, new JsonCallback<ResponseData<List<DangerOptionInfo>>>(
                new TypeToken<ResponseData<List<DangerOptionInfo>>>() {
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
            protected void onError(int code, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            @Override
            public void onSuccess(ResponseData<List<DangerOptionInfo>> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        view.showDangerProject(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getDangerContentList(String projId, String dangerGrade, String dangerCategory, String dangerType, String dangerItem) {
        // All five keys go to the model unchanged, and the returned list reaches
        // view.showDangerContent without setType.
        model.getDangerContentList(projId, dangerGrade, dangerCategory, dangerType, dangerItem, new JsonCallback<ResponseData<List<DangerOptionInfo>>>(
                new TypeToken<ResponseData<List<DangerOptionInfo>>>() {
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
            protected void onError(int code, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            @Override
            public void onSuccess(ResponseData<List<DangerOptionInfo>> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        view.showDangerContent(responseData.getResult());
                    } else {
                        // A failed response uses the same showError path as a callback error, and
                        // only the message is passed, so the view cannot tell from this call which
                        // lookup failed.
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }
}
