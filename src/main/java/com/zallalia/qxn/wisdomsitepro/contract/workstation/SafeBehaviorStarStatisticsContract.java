/*
 * Backs a statistics dashboard for a project with six void requests, each matched by name to one
 * of six View callbacks. The callbacks cover totals, a rank list, a trend list, the current
 * activity, the newest dynamic entries and safe teams. Because every request returns void, results
 * can reach the screen only through these callbacks.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DynamicInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.NowActivityInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.RankInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.SafeTeamInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.StatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.TrendInfo;

import java.util.List;

public interface SafeBehaviorStarStatisticsContract {

    interface View extends BaseView {

        void showStatistics(StatisticsInfo info);

        void showDynamicRank(List<RankInfo> list);

        void showTrend(List<TrendInfo> list);

        /**
         * Receives a single NowActivityInfo, while the rank, trend, dynamic and team callbacks
         * each receive a list.
         */
        void showNowActivity(NowActivityInfo info);

        void showNewestDynamic(List<DynamicInfo> list);

        void showSafeTeam(List<SafeTeamInfo> list);
    }

    abstract class Presenter extends BasePresenter<View, SafeBehaviorStarModel> {

        public Presenter(View iView, SafeBehaviorStarModel model) {
            super(iView, model);
        }

        /**
         * getStatistics and getDynamicRank name the project parameter projectID, while
         * getNewestDynamic and getSafeTeam use projectId. All of them are plain strings.
         */
        public abstract void getStatistics(String projectID, String actionId);

        public abstract void getDynamicRank(String projectID, String actionId);

        /**
         * getTrend and getNowActivity take only the project ID, while the other four requests also
         * take an actionId.
         */
        public abstract void getTrend(String projectID);

        public abstract void getNowActivity(String projectID);

        public abstract void getNewestDynamic(String projectId, String actionId);

        public abstract void getSafeTeam(String projectId, String actionId);
    }
}
