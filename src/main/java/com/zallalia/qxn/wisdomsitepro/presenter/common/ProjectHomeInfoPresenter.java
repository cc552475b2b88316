/*
 * Every method has the same shape: it forwards projId to the model method of the same name, with a
 * JsonCallback whose TypeToken carries the full generic response type so Gson can build the nested
 * result. An answer reaches the view in one of three ways: the result when the success flag is
 * set, the server's errmsg when it is not, or the callback's message on error. Every view call is
 * skipped once isAttach is false, and no method waits for or depends on another.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.common;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.ProjectHomeInfoContract;
import com.zallalia.qxn.wisdomsitepro.data.kanban.EnvironmentStatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.LaborCountInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProjectHomeInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.RealTimePersonStatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.RealTimeTeamStatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.SafeQualityStatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

import java.util.List;

/**
 * Loads the parts of the project dashboard through ProjectModel. The six requests are independent;
 * none shows progress itself, and each hides progress when it ends (the views end their
 * pull-to-refresh there).
 */
public class ProjectHomeInfoPresenter extends ProjectHomeInfoContract.Presenter {

    public ProjectHomeInfoPresenter(ProjectHomeInfoContract.View view, ProjectModel model) {
        // view, model and isAttach, used below, are not declared in this class, so they come from
        // the contract's base Presenter that this constructor feeds.
        super(view, model);
    }

    @Override
    public void getProjectHomeInfo(String projId) {
        // The anonymous TypeToken subclass keeps ResponseData<ProjectHomeInfo> at runtime; a plain
        // class literal would lose the type argument.
        model.getProjectHomeInfo(projId, new JsonCallback<ResponseData<ProjectHomeInfo>>(new TypeToken<ResponseData<ProjectHomeInfo>>() {
        }) {
            @Override
            public void onFinish() {
                // Hiding progress here, instead of in both onSuccess and onError, keeps it in one
                // place for both paths.
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<ProjectHomeInfo> response) {
                if (isAttach) {
                    // A delivered response can still be a failure: isSuccess picks between the
                    // result and the server's errmsg, so the show method only gets a successful
                    // payload.
                    if (response.isSuccess()) {
                        view.showProjectHomeInfo(response.getResult());
                    } else {
                        // errmsg comes from the response body, so the text shown is the server's
                        // and is not built here.
                        view.showError(response.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String msg) {
                // Only msg reaches the view, through the same showError that server-side failures
                // use.
                if (isAttach)
                    view.showError(msg);
            }
        });
    }

    @Override
    public void getLaborCount(String projId) {
        // Same pattern as getProjectHomeInfo, parsing the labour counts as a single
        // LaborCountInfo.
        model.getLaborCount(projId, new JsonCallback<ResponseData<LaborCountInfo>>(new TypeToken<ResponseData<LaborCountInfo>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                // Each method hides progress on its own, so with several requests in flight the
                // first to end calls hideProgress while the others still run.
                if (isAttach)
                    view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<LaborCountInfo> response) {
                if (isAttach) {
                    if (response.isSuccess()) {
                        view.showLaborCountInfo(response.getResult());
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String msg) {
                if (isAttach)
                    view.showError(msg);
            }
        });
    }

    @Override
    public void getRealTimePersonStatistics(String projId) {
        // The result here is a list, so the TypeToken names List<RealTimePersonStatisticsInfo>;
        // Gson needs the element type to build entries of that class and not generic maps.
        model.getRealTimePersonStatistics(projId, new JsonCallback<ResponseData<List<RealTimePersonStatisticsInfo>>>(new TypeToken<ResponseData<List<RealTimePersonStatisticsInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<List<RealTimePersonStatisticsInfo>> response) {
                if (isAttach) {
                    if (response.isSuccess()) {
                        // No check is made here for an empty or null list; the view receives
                        // whatever was parsed.
                        view.showRealTimePersonStatistics(response.getResult());
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String msg) {
                if (isAttach)
                    view.showError(msg);
            }
        });
    }

    @Override
    public void getRealTimeTeamStatistics(String projId) {
        // Team statistics mirror the person statistics: a list, parsed through its own element
        // type.
        model.getRealTimeTeamStatistics(projId, new JsonCallback<ResponseData<List<RealTimeTeamStatisticsInfo>>>(new TypeToken<ResponseData<List<RealTimeTeamStatisticsInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<List<RealTimeTeamStatisticsInfo>> response) {
                if (isAttach) {
                    if (response.isSuccess()) {
                        view.showRealTimeTeamStatistics(response.getResult());
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String msg) {
                if (isAttach)
                    view.showError(msg);
            }
        });
    }

    @Override
    public void getSafeQualityStatistics(String projId) {
        // Safety and quality figures come back as one object, not a list.
        model.getSafeQualityStatistics(projId, new JsonCallback<ResponseData<SafeQualityStatisticsInfo>>(new TypeToken<ResponseData<SafeQualityStatisticsInfo>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<SafeQualityStatisticsInfo> response) {
                if (isAttach) {
                    if (response.isSuccess()) {
                        view.showSafeQualityStatistics(response.getResult());
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String msg) {
                if (isAttach)
                    view.showError(msg);
            }
        });
    }

    @Override
    public void getEnvironmentStatistics(String projId) {
        // Environment readings, again one object per project id.
        model.getEnvironmentStatistics(projId, new JsonCallback<ResponseData<EnvironmentStatisticsInfo>>(new TypeToken<ResponseData<EnvironmentStatisticsInfo>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<EnvironmentStatisticsInfo> response) {
                if (isAttach) {
                    if (response.isSuccess()) {
                        view.showEnvironmentStatistics(response.getResult());
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String msg) {
                if (isAttach)
                    view.showError(msg);
            }
        });
    }
}
