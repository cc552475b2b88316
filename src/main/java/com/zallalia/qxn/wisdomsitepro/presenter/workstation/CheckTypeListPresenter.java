/*
 * Fetches the check types for a group and project through OAModel and shows them in the view. The
 * callback shows a loading message in onStart and hides it in onFinish. It sends the list to
 * showList when isSuccess holds and sends errmsg to showError otherwise. Each step is skipped
 * while isAttach is false.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.CheckTypeListContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckTypeInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

import java.util.List;

public class CheckTypeListPresenter extends CheckTypeListContract.Presenter {

    public CheckTypeListPresenter(CheckTypeListContract.View view, OAModel model) {
        super(view, model);
    }

    /**
     * projectId is handed to the model as a String and is not parsed here.
     */
    @Override
    public void pullCheckTypeList(String group, String projectId) {
        model.pullCheckTypeList(group, projectId, new JsonCallback<ResponseData<List<CheckTypeInfo>>>(new TypeToken<ResponseData<List<CheckTypeInfo>>>() {

        }) {
            @Override
            public void onSuccess(ResponseData<List<CheckTypeInfo>> checkTypeList) {
                if (isAttach) {
                    // Success here is judged by isSuccess rather than a numeric errcode test. A
                    // failed flag routes errmsg to the same showError that onError uses for
                    // transport errors.
                    if (checkTypeList.isSuccess()) {
                        view.showList(checkTypeList.getResult());
                    } else {
                        view.showError(checkTypeList.getErrmsg());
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
                    view.showProgress("正在加载中...");
                }
            }

            // Unlike the callbacks in CheckListPresenter, this override does not call
            // super.onFinish.
            @Override
            public void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }
        });
    }
}
