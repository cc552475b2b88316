/*
 * Connects the see-unit and visitor screens to ContactsModel: it fetches a project's unit list and
 * a paged visitor list and submits visitor inserts and updates. Each request's JsonCallback
 * forwards results or error messages to the view, and only while isAttach is true. The two fetches
 * override onStart without showing progress yet hide it in onFinish, while insert and update show
 * a submitting message in onStart and hide it in onFinish. Write replies are typed
 * ResponseData<Object>, since only the success flag or errmsg is used.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.SeeUnitContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.SeeUnitInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.VisitorInfo;
import com.zallalia.qxn.wisdomsitepro.model.ContactsModel;

import java.util.HashMap;
import java.util.List;

public class SeeUnitPresenter extends SeeUnitContract.Presenter {

    public SeeUnitPresenter(SeeUnitContract.View view, ContactsModel model) {
        super(view, model);
    }

    @Override
    public void getSeeUnit(String projectId) {
        // The unit list arrives as List<SeeUnitInfo>; the TypeToken carries that generic type so
        // that Gson can parse each element.
        model.getSeeUnit(projectId, new JsonCallback<ResponseData<List<SeeUnitInfo>>>(new TypeToken<ResponseData<List<SeeUnitInfo>>>() {
        }) {

            // onStart only delegates to super, so no progress message is shown for this fetch,
            // though onFinish still hides progress.
            @Override
            public void onStart() {
                super.onStart();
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
            public void onSuccess(ResponseData<List<SeeUnitInfo>> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        // A null or empty list is not filtered; showSeeUnitList gets the result
                        // exactly as parsed.
                        view.showSeeUnitList(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getVisitorList(String deptId, String projectId, String name, int pageNo, int pageSize) {
        // deptId, projectId and name filter the visitor query, and pageNo with pageSize choose the
        // page; all are forwarded unchanged.
        model.getVisitorList(deptId, projectId, name, pageNo, pageSize, new JsonCallback<ResponseData<PageInfo<VisitorInfo>>>(new TypeToken<ResponseData<PageInfo<VisitorInfo>>>() {
        }) {

            @Override
            public void onStart() {
                super.onStart();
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
            public void onSuccess(ResponseData<PageInfo<VisitorInfo>> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        // The whole page object goes to the view; the presenter holds no page
                        // counter, so the caller must pass each pageNo itself.
                        view.showVisitorList(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void insertVisitor(HashMap<String, Object> paramsMap) {
        // paramsMap is handed to the model as is, so its keys and values must already be what
        // ContactsModel.insertVisitor expects; nothing is added or checked here.
        model.insertVisitor(paramsMap, new JsonCallback<ResponseData<Object>>(new TypeToken<ResponseData<Object>>() {
        }) {

            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    // The write requests show a submitting message, where the fetches in this
                    // document show a loading one or none.
                    view.showProgress("数据提交中...");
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
                        // A successful insert carries no payload; the view only learns that it
                        // succeeded.
                        view.showInsertVisitorSuccess();
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void updateVisitor(HashMap<String, Object> paramsMap) {
        // Follows the same flow as insertVisitor, with the map forwarded unchanged; only the
        // success callback differs, calling showUpdateVisitorSuccess.
        model.updateVisitor(paramsMap, new JsonCallback<ResponseData<Object>>(new TypeToken<ResponseData<Object>>() {
        }) {

            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("数据提交中...");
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
                        view.showUpdateVisitorSuccess();
                    } else {
                        // A reply whose isSuccess() is false shows the server's errmsg, so the
                        // view cannot tell it apart from an onError message.
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }
}
