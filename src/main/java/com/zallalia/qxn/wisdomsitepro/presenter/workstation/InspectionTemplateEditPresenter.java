/*
 * Backs a template edit screen with two calls: one fetches a template's detail by id, and the
 * other saves a name and an item list for a template id under an app type. Both calls follow the
 * same pattern. onStart shows a progress message, onSuccess splits on isSuccess() into the view's
 * success callback or the server's errmsg, onError shows the transport message, and onFinish hides
 * the progress. Every view call is gated on the inherited isAttach flag, so responses that arrive
 * after it is cleared change nothing.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.InspectionTemplateEditContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionTemplateDetailInfo;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

import java.util.List;

public class InspectionTemplateEditPresenter extends InspectionTemplateEditContract.Presenter {

    public InspectionTemplateEditPresenter(InspectionTemplateEditContract.View view,
                                           InspectionModel model) {
        super(view, model);
    }

    @Override
    public void editTemplate(String appType, String id, String name, List<String> items) {
        // The raw ResponseData type is used because only the success flag and errmsg are read; no
        // result body is taken from the save.
        model.editTemplate(appType, id, name, items, new JsonCallback<ResponseData>(
                new TypeToken<ResponseData>() {
                }) {
            @Override
            public void onSuccess(ResponseData data) {
                if (isAttach) {
                    // A false isSuccess() means the request got a reply but the edit was not
                    // accepted, so the view gets errmsg instead of the success notice.
                    if (data.isSuccess()) {
                        view.showEditSuccess();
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

    @Override
    public void getTemplateDetail(String id) {
        // The fetched detail goes straight to the view and the presenter keeps no copy. A later
        // editTemplate call supplies its own id, name and items and reads no state from here.
        model.getTemplateDetail(id,
                new JsonCallback<ResponseData<InspectionTemplateDetailInfo>>(
                        new TypeToken<ResponseData<InspectionTemplateDetailInfo>>() {
                        }) {
                    @Override
                    public void onSuccess(ResponseData<InspectionTemplateDetailInfo> data) {
                        if (isAttach) {
                            if (data.isSuccess()) {
                                view.showTemplateDetail(data.getResult());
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
}
