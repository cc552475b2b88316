/*
 * Loads six independent SafeBehaviorStar data sets: the current activity, its statistics, the
 * newest dynamics, the dynamic ranking, the safe teams and a trend list. Each public method passes
 * its ids to SafeBehaviorStarModel with an anonymous JsonCallback whose TypeToken names the exact
 * payload type. On success the result goes to one matching view method, and any failure goes to
 * showError. The methods share only the inherited view, model and isAttach, and this class
 * enforces no order between them, so actionId is used exactly as the caller supplies it.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeBehaviorStarStatisticsContract;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DynamicInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.NowActivityInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.RankInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.SafeTeamInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.StatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.TrendInfo;

import java.util.List;

/**
 * Each callback calls hideProgress in its own onFinish. A screen that issues several of these
 * requests therefore receives one hideProgress call per finished request.
 */
public class SafeBehaviorStarStatisticsPresenter extends SafeBehaviorStarStatisticsContract.Presenter {

    public SafeBehaviorStarStatisticsPresenter(SafeBehaviorStarStatisticsContract.View view, SafeBehaviorStarModel model) {
        super(view,model);
    }

    @Override
    public void getNowActivity(String projectId) {
        // This request is keyed only by projectId, while getStatistics also uses actionId, and
        // getTrend uses only projectId.
        model.getNowActivity(projectId,new JsonCallback<ResponseData<NowActivityInfo>>(new TypeToken<ResponseData<NowActivityInfo>>(){}) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    // TODO: 加入加载中gif
                }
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
            public void onSuccess(ResponseData<NowActivityInfo> result) {
                if (isAttach){
                    if (result.isSuccess())
                        view.showNowActivity(result.getResult());
                    else
                        view.showError(result.getErrmsg());
                }
            }
        });
    }

    @Override
    public void getStatistics(String projectId, String actionId) {
        // Keyed by both projectId and actionId; the result is one StatisticsInfo object, sent to
        // showStatistics.
        model.getStatistics(projectId,actionId,new JsonCallback<ResponseData<StatisticsInfo>>(new TypeToken<ResponseData<StatisticsInfo>>(){}) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    // TODO: 加入加载中gif
                }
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
            public void onSuccess(ResponseData<StatisticsInfo> result) {
                if (isAttach){
                    if (result.isSuccess())
                        view.showStatistics(result.getResult());
                    else
                        view.showError(result.getErrmsg());
                }
            }
        });
    }

    @Override
    public void getNewestDynamic(String projectId, String actionId) {
        // Unlike the first two requests, this callback has no onStart override, so only the
        // JsonCallback default runs there. The payload is a List<DynamicInfo>, and the TypeToken
        // keeps that element type at runtime.
        model.getNewestDynamic(projectId, actionId,new JsonCallback<ResponseData<List<DynamicInfo>>>(new TypeToken<ResponseData<List<DynamicInfo>>>(){}) {
            @Override
            protected void onError(int errCode, String msg) {
                if (isAttach)
                    view.showError(msg);
            }
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }
            @Override
            public void onSuccess(ResponseData<List<DynamicInfo>> result) {
                if (isAttach) {
                    if (result.isSuccess())
                        view.showNewestDynamic(result.getResult());
                    else
                        view.showError(result.getErrmsg());
                }
            }
        });
    }

    @Override
    public void getDynamicRank(String projectId, String actionId) {
        // Same routing as getNewestDynamic, with a List<RankInfo> sent to showDynamicRank. This
        // presenter does not sort the list, so ranks keep the order the list holds.
        model.getDynamicRank(projectId, actionId,new JsonCallback<ResponseData<List<RankInfo>>>(new TypeToken<ResponseData<List<RankInfo>>>(){}) {
            @Override
            protected void onError(int errCode, String msg) {
                if (isAttach)
                    view.showError(msg);
            }
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }
            @Override
            public void onSuccess(ResponseData<List<RankInfo>> result) {
                if (isAttach) {
                    if (result.isSuccess())
                        view.showDynamicRank(result.getResult());
                    else
                        view.showError(result.getErrmsg());
                }
            }
        });
    }

    @Override
    public void getSafeTeam(String projectId, String actionId) {
        // Same routing again, keyed by projectId and actionId, sending a List<SafeTeamInfo> to
        // showSafeTeam.
        model.getSafeTeam(projectId, actionId,new JsonCallback<ResponseData<List<SafeTeamInfo>>>(new TypeToken<ResponseData<List<SafeTeamInfo>>>(){}) {
            @Override
            protected void onError(int errCode, String msg) {
                if (isAttach)
                    view.showError(msg);
            }
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }
            @Override
            public void onSuccess(ResponseData<List<SafeTeamInfo>> result) {
                if (isAttach) {
                    if (result.isSuccess())
                        view.showSafeTeam(result.getResult());
                    else
                        view.showError(result.getErrmsg());
                }
            }
        });
    }

    @Override
    public void getTrend(String projectId) {
        // Keyed only by projectId. The TrendInfo list goes to showTrend unchanged.
        model.getTrend(projectId,new JsonCallback<ResponseData<List<TrendInfo>>>(new TypeToken<ResponseData<List<TrendInfo>>>(){}) {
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
            public void onSuccess(ResponseData<List<TrendInfo>> result) {
                if (isAttach) {
                    if (result.isSuccess())
                        view.showTrend(result.getResult());
                    else
                        view.showError(result.getErrmsg());
                }
            }
        });
    }
}
