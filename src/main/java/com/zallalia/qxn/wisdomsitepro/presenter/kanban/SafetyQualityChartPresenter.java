/*
 * Loads the safety and quality chart data for a project through InspectionModel and hands the list
 * to the view. An error message reaches the view either from onError or from a reply whose
 * isSuccess() is false. No progress indicator is shown or hidden here, and every view call waits
 * on the isAttach check, so a late reply does nothing once that flag is false.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.SafetyQualityChartContract;
import com.zallalia.qxn.wisdomsitepro.data.kanban.SafetyQualityChartInfo;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

import java.util.List;

public class SafetyQualityChartPresenter extends SafetyQualityChartContract.Presenter {

    public SafetyQualityChartPresenter(SafetyQualityChartContract.View view, InspectionModel model) {
        super(view, model);
    }

    @Override
    public void getSafetyQualityChartInfo(String projectId) {
        model.getSafetyQualityChartInfo(projectId, new JsonCallback<ResponseData<List<SafetyQualityChartInfo>>>(new TypeToken<ResponseData<List<SafetyQualityChartInfo>>>() {
        }) {

            @Override
            public void onSuccess(ResponseData<List<SafetyQualityChartInfo>> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        // The result list goes to showChartData as is, with no check for null or
                        // empty.
                        view.showChartData(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }
        });
    }
}
