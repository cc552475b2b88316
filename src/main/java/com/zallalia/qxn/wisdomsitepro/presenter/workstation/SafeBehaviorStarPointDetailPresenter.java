/*
 * Requests a single PointDetail from SafeBehaviorStarModel and sends it to showDetail, or sends an
 * error message to showError.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeBehaviorStarPointDetailContract;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.PointDetail;

/**
 * Loads one detail record by actionId and reportUserId. This presenter shows a progress message at start, and
 * onFinish hides it again.
 */
public class SafeBehaviorStarPointDetailPresenter extends SafeBehaviorStarPointDetailContract.Presenter {

    public SafeBehaviorStarPointDetailPresenter(SafeBehaviorStarPointDetailContract.View view, SafeBehaviorStarModel model) {
        super(view, model);
    }

    @Override
    public void getPointDetail(String projId, String actionId, String reportUserId) {
        // The three identifiers reach the model unchanged, and the TypeToken gives the callback
        // the full ResponseData<PointDetail> type despite erasure.
        model.getPointDetail(projId, actionId, reportUserId, new JsonCallback<ResponseData<PointDetail>>(new TypeToken<ResponseData<PointDetail>>(){}) {
            @Override
            public void onStart() {
                super.onStart();
                // The isAttach check comes before showProgress, as it does for every view call
                // here, so no view method runs while isAttach is false.
                if (isAttach)
                    view.showProgress("获取数据中...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }

            @Override
            protected void onError(int errCode, String msg) {
                if (isAttach)
                    view.showError(msg);
            }

            @Override
            public void onSuccess(ResponseData<PointDetail> result) {
                // A response with isSuccess false goes through the same showError path as a
                // callback error, but it uses getErrmsg instead of msg.
                if (isAttach) {
                    if (result.isSuccess())
                        view.showDetail(result.getResult());
                    else
                        view.showError(result.getErrmsg());
                }
            }
        });
    }
}
