/*
 * Loads the list of five-party units for a project through ProjectModel and hands it to the view,
 * or shows errmsg when the response reports failure.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.FivePartyContract;
import com.zallalia.qxn.wisdomsitepro.data.kanban.FivePartyInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

import java.util.List;

/**
 * Loads the five-party units through ProjectModel; progress is hidden when the request ends.
 */
public class FivePartyPresenter extends FivePartyContract.Presenter {

    public FivePartyPresenter(FivePartyContract.View view, ProjectModel model) {
        super(view, model);
    }

    @Override
    public void getFivePartyList(String projId) {
        // There is no onStart override, so this request shows no indicator of its own. onFinish
        // still calls hideProgress, clearing any indicator shown before it.
        model.getFivePartyList(projId, new JsonCallback<ResponseData<List<FivePartyInfo>>>(new TypeToken<ResponseData<List<FivePartyInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            public void onSuccess(ResponseData<List<FivePartyInfo>> response) {
                // The view is called only while isAttach holds when the response arrives.
                if (isAttach) {
                    if (response.isSuccess()) {
                        view.showFivePartyList(response.getResult());
                    } else {
                        // A delivered response with isSuccess() false is handled like an error:
                        // its errmsg goes to showError.
                        view.showError(response.getErrmsg());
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
