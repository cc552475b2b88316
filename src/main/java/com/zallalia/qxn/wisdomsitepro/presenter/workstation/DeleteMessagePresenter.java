/*
 * Sends a message deletion request through ApplicationModel and ties the callback's lifecycle to
 * the view. It shows "删除中..." on start and hides it on finish, with either a deletion confirmation
 * or an error message in between. Each callback calls its super hook first where one is
 * overridden, and touches the view only while isAttach is true.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.DeleteMessageContract;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.model.ApplicationModel;

/**
 * 消息删除 P 层
 */

public class DeleteMessagePresenter extends DeleteMessageContract.Presenter {
    public DeleteMessagePresenter(DeleteMessageContract.View view, ApplicationModel model) {
        super(view, model);
    }

    @Override
    public void deleteMessage(String projId, String id, String relId) {
        // The TypeToken carries the full generic type ResponseData<NullEntity> for parsing the
        // body. The response has no payload of use here, only its success flag and error message.
        model.deleteMessage(projId,id,relId, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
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
            protected void onError(int errorCode, String errorMsg) {
                if (isAttach) {
                    view.showError(errorMsg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    // A response that reports failure is shown with its errmsg. onError handles
                    // the callback's own error path, where errorCode is ignored and only errorMsg
                    // reaches the view.
                    if (data.isSuccess()) {
                        view.showDeleteMessage();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

}
