/*
 * Loads one page of OA reports and passes it to the list view. getReportList forwards the project
 * id, user account, type, page number and page size to the model, and receives a ResponseData
 * wrapping a PageInfo of OAReportInfo. A response flagged as failed and a callback error both end
 * in view.showError, and every view call depends on isAttach.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ReportListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OAReportInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

public class ReportListPresenter extends ReportListContract.Presenter {

    public ReportListPresenter(ReportListContract.View view, OAModel model) {
        super(view, model);
    }

    @Override
    public void getReportList(String projId, String userAccount, int type, int page, int rows) {
        model.getReportList(projId, userAccount, type, page, rows, new JsonCallback<ResponseData<PageInfo<OAReportInfo>>>(
                new TypeToken<ResponseData<PageInfo<OAReportInfo>>>() {
                }) {

            @Override
            public void onStart() {
                // Only the base start handling runs here; this request shows no progress message
                // of its own.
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
            protected void onError(int code, String errmsg) {
                // The int code is not used; only errmsg reaches the view.
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<OAReportInfo>> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        // The whole PageInfo object from getResult() is handed to the view as is.
                        view.showReportList(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }
}
