/*
 * Drives the template list screen: it loads all templates for an app type, deletes one by id, and
 * marks one as the default. The three requests share one callback pattern. onStart raises a
 * progress message specific to the action, onFinish hides it, and results reach the view only
 * while the inherited isAttach flag is set. The presenter keeps no copy of the list, and the
 * delete and set-default calls report back only success or an error text, never an updated list.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.InspectionTemplateContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionTemplateInfo;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

import java.util.List;

public class InspectionTemplatePresenter extends InspectionTemplateContract.Presenter {

    public InspectionTemplatePresenter(InspectionTemplateContract.View view,
                                       InspectionModel model) {
        super(view, model);
    }

    @Override
    public void getTemplateList(String appType) {
        // The TypeToken fixes the payload as ResponseData<List<InspectionTemplateInfo>>, so the
        // result is a whole list rather than the PageInfo wrapper used by the inspection list
        // call.
        model.getTemplateList(appType,
                new JsonCallback<ResponseData<List<InspectionTemplateInfo>>>(
                        new TypeToken<ResponseData<List<InspectionTemplateInfo>>>() {
                        }) {
                    @Override
                    public void onSuccess(ResponseData<List<InspectionTemplateInfo>> data) {
                        if (isAttach) {
                            if (data.isSuccess()) {
                                // The list goes to the view as parsed, with no filtering or
                                // sorting here.
                                view.showTemplateList(data.getResult());
                            } else {
                                view.showError(data.getErrmsg());
                            }
                        }
                    }

                    @Override
                    protected void onError(int responseCode, String errorMessage) {
                        if (isAttach) {
                            view.showError(errorMessage);
                        }
                    }

                    @Override
                    public void onStart() {
                        if (isAttach) {
                            view.showProgress("正在加载中...");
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

    @Override
    public void deleteTemplate(String appType, String id) {
        // Only the success flag and errmsg of the reply are read, so the raw ResponseData type is
        // enough.
        model.deleteTemplate(appType, id, new JsonCallback<ResponseData>(
                new TypeToken<ResponseData>() {
                }) {
            @Override
            public void onSuccess(ResponseData data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // If a delete is rejected, isSuccess() is false and the server's errmsg is
                        // shown, and the view gets no success call.
                        view.showDeleteSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int responseCode, String errorMessage) {
                if (isAttach) {
                    view.showError(errorMessage);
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

    @Override
    public void setDefaultTemplate(String appType, String id) {
        // This request has the same shape as deleteTemplate: the app type and id pass through
        // unchanged, and only success or an error text comes back.
        model.setDefaultTemplate(appType, id, new JsonCallback<ResponseData>(
                new TypeToken<ResponseData>() {
                }) {
            @Override
            public void onSuccess(ResponseData data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showSetDefaultSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int responseCode, String errorMessage) {
                // responseCode is ignored, so transport errors and rejected replies both reach the
                // user through the same showError call.
                if (isAttach) {
                    view.showError(errorMessage);
                }
            }

            @Override
            public void onStart() {
                if (isAttach) {
                    view.showProgress("正在操作中...");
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
