/*
 * Requests one page of inspection records, filtered by project, status and content text, and
 * passes the outcome to the view. The model runs the request and reports back through the
 * anonymous callback. Each callback method touches the view only while the inherited isAttach flag
 * is true, so a result that arrives after the flag is cleared is dropped. No onStart is
 * overridden, so this call never shows progress itself; onFinish only hides it.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.InspectionListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionListInfo;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

public class InspectionListPresenter extends InspectionListContract.Presenter {

    public InspectionListPresenter(InspectionListContract.View view, InspectionModel model) {
        super(view, model);
    }

    @Override
    public void getInspectionList(int page, String projectId, String status, String content) {
        // The anonymous Gson TypeToken subclass keeps the full generic type
        // ResponseData<PageInfo<InspectionListInfo>> past erasure, so the callback can parse the
        // paged result.
        model.getInspectionList(page, projectId, status, content,
                new JsonCallback<ResponseData<PageInfo<InspectionListInfo>>>(
                        new TypeToken<ResponseData<PageInfo<InspectionListInfo>>>() {
                        }) {
                    @Override
                    public void onSuccess(ResponseData<PageInfo<InspectionListInfo>> data) {
                        if (isAttach) {
                            if (data.isSuccess()) {
                                view.showInspectionList(data.getResult());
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
                    public void onFinish() {
                        if (isAttach) {
                            view.hideProgress();
                        }
                    }
                });
    }
}
