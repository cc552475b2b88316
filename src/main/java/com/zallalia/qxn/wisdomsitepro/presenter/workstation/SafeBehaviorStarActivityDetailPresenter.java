/*
 * Fetches the detail of one safe behavior star activity and shows it. getActivityDetail passes the
 * project id and activity id to SafeBehaviorStarModel with a JsonCallback typed for
 * ResponseData<ActivityDetail>. The callback shows a loading message at start and hides it at
 * finish. A successful response delivers getResult() to view.showDetail, while a response flagged
 * as failed, or a callback error, goes to view.showError.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeBehaviorStarActivityDetailContract;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.ActivityDetail;

/**
 * work station safe behavior star activity detail presenter
 */
public class SafeBehaviorStarActivityDetailPresenter extends SafeBehaviorStarActivityDetailContract.Presenter {

    public SafeBehaviorStarActivityDetailPresenter(SafeBehaviorStarActivityDetailContract.View view, SafeBehaviorStarModel model) {
        super(view, model);
    }

    /**
     * Fetches one activity's detail for projId and id.
     */
    @Override
    public void getActivityDetail(String projId, String id) {
        // The TypeToken subclass records ResponseData<ActivityDetail> so the JSON can be parsed
        // into that generic type despite erasure.
        model.getActivityDetail(projId, id, new JsonCallback<ResponseData<ActivityDetail>>(
                new TypeToken<ResponseData<ActivityDetail>>() {
                }) {

            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("获取数据中...");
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
            protected void onError(int code, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            @Override
            public void onSuccess(ResponseData<ActivityDetail> responseData) {
                // While isAttach is false, nothing reaches the view, even though the request has
                // completed.
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        view.showDetail(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }
}
