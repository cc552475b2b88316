/*
 * Loads one page of inspection messages for an app type and project, with an explicit page size,
 * and forwards the page or an error text to the view. Every callback method checks the inherited
 * isAttach flag before it touches the view, so late results are ignored.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.InspectionMessageContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionMessageInfo;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

public class InspectionMessagePresenter extends InspectionMessageContract.Presenter {

    public InspectionMessagePresenter(InspectionMessageContract.View view, InspectionModel model) {
        super(view, model);
    }

    @Override
    public void getInspectionMessage(String appType, String projId, int page, int pageSize) {
        model.getInspectionMessage(appType, projId, page, pageSize,
                new JsonCallback<ResponseData<PageInfo<InspectionMessageInfo>>>(
                        new TypeToken<ResponseData<PageInfo<InspectionMessageInfo>>>() {
                        }) {
                    @Override
                    public void onFinish() {
                        // The parent onFinish runs before the progress is hidden. Unlike the other
                        // callbacks in these presenters, this one keeps the base behaviour instead
                        // of replacing it.
                        super.onFinish();
                        if (isAttach) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    protected void onError(int responseCode, String errorMessage) {
                        // Transport-level failures land here and show only the message;
                        // responseCode is not used.
                        if (isAttach) {
                            view.showError(errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseData<PageInfo<InspectionMessageInfo>> data) {
                        if (isAttach) {
                            // A reply can arrive with isSuccess() false, and then the server's
                            // errmsg is shown instead of the list.
                            if (data.isSuccess()) {
                                view.showMessageList(data.getResult());
                            } else {
                                view.showError(data.getErrmsg());
                            }
                        }
                    }

                });
    }
}
