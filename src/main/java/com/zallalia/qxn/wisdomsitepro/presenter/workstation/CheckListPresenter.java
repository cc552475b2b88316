/*
 * Loads paged safety and quality check lists through SafeModel and routes each outcome to the
 * view. Both methods pass every filter argument, including isShowProgress, to the model unchanged.
 * Each attaches an anonymous JsonCallback whose TypeToken tells the parser to build a ResponseData
 * that wraps a PageInfo of CheckInfo. The callbacks touch the view only while isAttach is true, so
 * a response that arrives after that flag is cleared is dropped.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.CheckListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;

public class CheckListPresenter extends CheckListContract.Presenter {

    public CheckListPresenter(CheckListContract.View view, SafeModel model) {
        super(view, model);
    }

    /**
     * This presenter never calls showProgress; the isShowProgress flag goes to the model, and
     * onFinish below calls hideProgress whenever the view is attached.
     */
    @Override
    public void getSafeCheckList(String objName, int page, int limit, String timeLimit1, String timeLimit2, String taskStatus, boolean isShowProgress) {
        model.getSafeCheckList(objName, page, limit, timeLimit1, timeLimit2, taskStatus, isShowProgress, new JsonCallback<ResponseData<PageInfo<CheckInfo>>>(new TypeToken<ResponseData<PageInfo<CheckInfo>>>() {

        }) {
            @Override
            public void onFinish() {
                // Runs the base onFinish first, then hides the progress indicator.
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
            public void onSuccess(ResponseData<PageInfo<CheckInfo>> checkInfo) {
                if (!isAttach) {
                    return;
                }
                // A response that parses can still carry a failing server status. Only errcode 200
                // shows the page; any other value, such as 500, sends errmsg to showError instead.
                if (checkInfo.getErrcode() == 200) {
                    view.showSafeCheckList(checkInfo.getResult());
                } else {
                    view.showError(checkInfo.getErrmsg());
                }
            }
        });
    }

    /**
     * Follows the same flow as getSafeCheckList. The only differences are the model call and that
     * the page goes to showQualityCheckList.
     */
    @Override
    public void getQualityCheckList(String objName, int page, int limit, String timeLimit1, String timeLimit2, String taskStatus, boolean isShowProgress) {
        model.getQualityCheckList(objName, page, limit, timeLimit1, timeLimit2, taskStatus, isShowProgress, new JsonCallback<ResponseData<PageInfo<CheckInfo>>>(new TypeToken<ResponseData<PageInfo<CheckInfo>>>() {

        }) {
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
            public void onSuccess(ResponseData<PageInfo<CheckInfo>> checkInfo) {
                if (!isAttach) {
                    return;
                }
                if (checkInfo.getErrcode() == 200) {
                    view.showQualityCheckList(checkInfo.getResult());
                } else {
                    view.showError(checkInfo.getErrmsg());
                }
            }
        });
    }
}
