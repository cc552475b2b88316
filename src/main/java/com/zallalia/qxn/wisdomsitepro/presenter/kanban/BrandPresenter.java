/*
 * getBrandInfo forwards projId and an int type to the model, then shows the parsed BrandInfo, or
 * an error message, on the attached view.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.BrandContract;
import com.zallalia.qxn.wisdomsitepro.data.kanban.BrandInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

/**
 * Loads one brand board through ProjectModel; progress is hidden when the request ends.
 */
public class BrandPresenter extends BrandContract.Presenter {

    public BrandPresenter(BrandContract.View view, ProjectModel model) {
        super(view, model);
    }

    @Override
    public void getBrandInfo(String projId, int type) {
        // type is passed through unchecked; which values the server accepts is not decided here.
        model.getBrandInfo(projId, type, new JsonCallback<ResponseData<BrandInfo>>(new TypeToken<ResponseData<BrandInfo>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            public void onSuccess(ResponseData<BrandInfo> response) {
                if (isAttach) {
                    // A false success flag shows errmsg from the response; showBrandInfo is
                    // reached only when the flag is true.
                    if (response.isSuccess()) {
                        view.showBrandInfo(response.getResult());
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    // Failure messages from the callback use the same showError as server-side
                    // failures.
                    view.showError(msg);
                }
            }
        });
    }
}
