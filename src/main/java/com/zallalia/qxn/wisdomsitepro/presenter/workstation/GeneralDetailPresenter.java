/*
 * Fetches one general detail record by id and type through OAModel against the "/general/detail"
 * path, showing "加载中..." while the request runs. On success the parsed GeneralDetailInfo goes to
 * view.showDetail. A response that reports failure and the error callback both end in
 * view.showError. Every view call is guarded by isAttach, and the super lifecycle hooks run before
 * the view is updated.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.GeneralDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.GeneralDetailInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

public class GeneralDetailPresenter extends GeneralDetailContract.Presenter {
    public GeneralDetailPresenter(GeneralDetailContract.View view, OAModel model) {
        super(view, model);
    }

    @Override
    public void getGeneralDetail(String id, String type) {
        // The endpoint path is supplied here by the presenter, not by the model, and is passed
        // together with id and type.
        model.getGeneralDetail("/general/detail", id, type, new JsonCallback<ResponseData<GeneralDetailInfo>>(new TypeToken<ResponseData<GeneralDetailInfo>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("加载中...");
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
            public void onSuccess(ResponseData<GeneralDetailInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showDetail(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                // errorCode is dropped, and only errorMsg is shown to the user.
                if (isAttach) {
                    view.showError(errorMsg);
                }
            }
        });
    }
}
