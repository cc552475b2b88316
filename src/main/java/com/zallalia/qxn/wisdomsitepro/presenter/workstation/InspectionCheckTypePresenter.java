/*
 * Requests inspection check types for a given type string through InspectionModel, showing
 * "正在加载中..." while the request runs. A successful response's list goes to view.showCheckType. A
 * response that reports failure, or the error callback, ends in view.showError with the message
 * only. Every view call is made only while isAttach is true.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.InspectionCheckTypeContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionCheckTypeInfo;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

import java.util.List;

/**
 * Loads the check types for a type and passes the list to the view unchanged.
 */
public class InspectionCheckTypePresenter extends InspectionCheckTypeContract.Presenter {

    public InspectionCheckTypePresenter(InspectionCheckTypeContract.View view, InspectionModel model) {
        super(view, model);
    }

    @Override
    public void getCheckTypeList(String type) {
        // The TypeToken spells out ResponseData<List<InspectionCheckTypeInfo>> so the JSON
        // callback can parse a list of items, not a single object.
        model.getCheckTypeList(type, new JsonCallback<ResponseData<List<InspectionCheckTypeInfo>>>(
                new TypeToken<ResponseData<List<InspectionCheckTypeInfo>>>() {
                }) {

            @Override
            public void onSuccess(ResponseData<List<InspectionCheckTypeInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showCheckType(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                if (isAttach) {
                    view.showError(errorMsg);
                }
            }

            // This onStart and the onFinish below replace the JsonCallback hooks without calling
            // super, so only the view's progress is handled in them.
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
