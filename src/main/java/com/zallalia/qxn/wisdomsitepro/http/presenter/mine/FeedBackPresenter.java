/*
 * Submits a feedback message through PersonalModel and reports back to FeedBackContract.View.
 * feedBack passes msg unchanged with a callback that parses a raw ResponseData, shows a "提交中..."
 * indicator on start and hides it on finish. A successful reply goes whole to showFeedBack, since
 * there is no typed result to unwrap. A failed flag and a transport error both end in showError.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.mine;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.FeedBackContract;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

public class FeedBackPresenter extends FeedBackContract.Presenter {

    public FeedBackPresenter(FeedBackContract.View view, PersonalModel model) {
        super(view, model);
    }

    @Override
    public void feedBack(String msg) {
        // Raw ResponseData is enough because only the success flag and errmsg are read, never a
        // payload.
        model.feedBack(msg, new JsonCallback<ResponseData>(new TypeToken<ResponseData>() {
        }) {
            @Override
            public void onSuccess(ResponseData t) {
                if (isAttach) {
                    if (t.isSuccess()) {
                        // The whole response object goes to the view, not getResult().
                        view.showFeedBack(t);
                    } else {
                        view.showError(t.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int code, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            @Override
            public void onStart() {
                if (isAttach) {
                    view.showProgress("提交中...");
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
