/*
 * Issues four independent ProjectModel requests for one project id: countProgressMilepost,
 * countTotalProgress, monthPlanComplete and monthMainWork. Each request routes its reply to its
 * own view method. Every request builds a JsonCallback whose onStart shows a loading message and
 * whose onFinish hides it. Its onError forwards the message, and its onSuccess checks the server's
 * success flag before passing either the result or getErrmsg to the view. The requests share only
 * the inherited view and model, and every view call is gated on the inherited isAttach flag. All
 * four show and hide the same view progress, so when several are in flight, the first to finish
 * calls hideProgress while the others are still pending.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.kanban.ProgressStatisticsContract;
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProgressMilepostInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProgressMonthPlanInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProgressMonthWorkInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProgressTotalInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

import java.util.List;

/**
 * Loads the four parts of the progress statistics screen. The requests are independent and each answers
 * through its own show callback. The contract calls the argument buildingId; callers pass the project id.
 */
public class ProgressStatisticsPresenter extends ProgressStatisticsContract.Presenter {

    /**
     * Hands the view and model to the contract's presenter; the callbacks below read them back as
     * the inherited view and model fields.
     */
    public ProgressStatisticsPresenter(ProgressStatisticsContract.View view, ProjectModel model) {
        super(view, model);
    }

    @Override
    public void countProgressMilepost(String projectId) {
        // The anonymous TypeToken subclass keeps the full generic type
        // ResponseData<ProgressMilepostInfo> at runtime so the callback can deserialize the JSON
        // body into it; a plain class literal would lose the type argument.
        model.countProgressMilepost(projectId, new JsonCallback<ResponseData<ProgressMilepostInfo>>(new TypeToken<ResponseData<ProgressMilepostInfo>>() {
        }) {
            // Calls super first so the base callback's own start handling runs before the loading
            // message is shown.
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

            // Only the message reaches the view; the error code is dropped, so the view cannot
            // tell one kind of failure from another.
            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            // A reply that arrives can still carry a server-side failure; isSuccess decides
            // between handing getResult to the view and showing getErrmsg, so showProgressMilepost
            // is reached only when the flag is true.
            @Override
            public void onSuccess(ResponseData<ProgressMilepostInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showProgressMilepost(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * Same callback shape as countProgressMilepost, but the body is a list, so the TypeToken
     * spells out ResponseData<List<ProgressTotalInfo>>.
     */
    @Override
    public void countTotalProgress(String projectId) {
        model.countTotalProgress(projectId, new JsonCallback<ResponseData<List<ProgressTotalInfo>>>(new TypeToken<ResponseData<List<ProgressTotalInfo>>>() {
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
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<List<ProgressTotalInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The list is passed as returned, with no null or empty check here, so
                        // showCountTotalProgress must accept either.
                        view.showCountTotalProgress(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * Same pattern again; the list of ProgressMonthPlanInfo goes to showMonthPlan.
     */
    @Override
    public void monthPlanComplete(String projectId) {
        model.monthPlanComplete(projectId, new JsonCallback<ResponseData<List<ProgressMonthPlanInfo>>>(new TypeToken<ResponseData<List<ProgressMonthPlanInfo>>>() {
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
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<List<ProgressMonthPlanInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showMonthPlan(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * Last of the four; the list of ProgressMonthWorkInfo goes to showMonthMainWork, and nothing
     * ties its timing to the other three.
     */
    @Override
    public void monthMainWork(String projectId) {
        model.monthMainWork(projectId, new JsonCallback<ResponseData<List<ProgressMonthWorkInfo>>>(new TypeToken<ResponseData<List<ProgressMonthWorkInfo>>>() {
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
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<List<ProgressMonthWorkInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showMonthMainWork(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
