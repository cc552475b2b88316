/*
 * Fetches the list of VideoAreaInfo for a project id and hands it to showVideoMonitorList. It
 * applies the same success-flag check and error routing as the other presenters in this package.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.VideoMonitorContract;
import com.zallalia.qxn.wisdomsitepro.data.kanban.VideoAreaInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

import java.util.List;

/**
 * Loads the monitoring areas and cameras through ProjectModel; progress is hidden when the request ends.
 */
public class VideoMonitorPresenter extends VideoMonitorContract.Presenter {

    public VideoMonitorPresenter(VideoMonitorContract.View view, ProjectModel model) {
        super(view, model);
    }

    @Override
    public void getVideoMonitorList(String projId) {
        // projId goes straight to the model; nothing here checks it.
        model.getVideoMonitorList(projId, new JsonCallback<ResponseData<List<VideoAreaInfo>>>(new TypeToken<ResponseData<List<VideoAreaInfo>>>() {
        }) {
            // Without an onStart override this request shows no loading message, but onFinish
            // still calls hideProgress.
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            public void onSuccess(ResponseData<List<VideoAreaInfo>> response) {
                if (isAttach) {
                    if (response.isSuccess()) {
                        // The list is handed over exactly as deserialized; no null or empty check
                        // is made here.
                        view.showVideoMonitorList(response.getResult());
                    } else {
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
