/*
 * Creates, deletes and renames check types through OAModel, each with its own anonymous
 * JsonCallback of the same shape. The TypeToken names the raw ResponseData type, so only the
 * success flag and errmsg are read and no result payload is used. onStart shows a saving or
 * deleting message and onFinish hides it. onSuccess calls dealInsertResult, dealDeleteResult or
 * dealUpdateResult on success and showError on failure, and every view call is guarded by
 * isAttach.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.CheckTypeContract;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

public class CheckTypePresenter extends CheckTypeContract.Presenter {

    public CheckTypePresenter(CheckTypeContract.View view, OAModel model) {
        super(view, model);
    }

    /**
     * group and name are passed on as given. The view learns of the stored type only through
     * dealInsertResult, which takes no arguments, so no new id or record reaches the view from
     * here.
     */
    @Override
    public void insertType(String group, String name) {
        model.insertType(group, name, new JsonCallback<ResponseData>(new TypeToken<ResponseData>() {

        }) {
            @Override
            public void onSuccess(ResponseData responseData) {
                if (isAttach) {
                    // A reply can parse cleanly yet report failure. isSuccess decides between the
                    // insert hook and showing errmsg.
                    if (responseData.isSuccess()) {
                        view.dealInsertResult();
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                if (isAttach) {
                    view.showError(errorMsg);
                }
            }

            @Override
            public void onStart() {
                if (isAttach) {
                    view.showProgress("正在保存中...");
                }
            }

            @Override
            public void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }
        });
    }

    /**
     * Delete sends only the typeId; no inspectorType is passed.
     */
    @Override
    public void deleteType(String typeId) {
        model.deleteType(typeId, new JsonCallback<ResponseData>(new TypeToken<ResponseData>() {

        }) {
            @Override
            public void onSuccess(ResponseData responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        // dealDeleteResult also takes no arguments, so the removed typeId is not
                        // handed back to the view.
                        view.dealDeleteResult();
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }

            // Covers failures reported by the callback itself. errorCode is not used; only
            // errorMsg reaches the view.
            @Override
            protected void onError(int errorCode, String errorMsg) {
                if (isAttach) {
                    view.showError(errorMsg);
                }
            }

            @Override
            public void onStart() {
                if (isAttach) {
                    view.showProgress("正在删除中...");
                }
            }

            @Override
            public void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }
        });
    }

    /**
     * Renames the type identified by id. It shows the same saving message as insertType while the
     * request runs, so the progress text does not tell the two apart.
     */
    @Override
    public void updateType(String id, String name) {
        model.updateType(id, name, new JsonCallback<ResponseData>(new TypeToken<ResponseData>() {

        }) {
            @Override
            public void onSuccess(ResponseData responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        view.dealUpdateResult();
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                if (isAttach) {
                    view.showError(errorMsg);
                }
            }

            @Override
            public void onStart() {
                if (isAttach) {
                    view.showProgress("正在保存中...");
                }
            }

            @Override
            public void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }
        });
    }
}
