/*
 * MVP contract for the project board's home page, built on ProjectModel. There are six presenter
 * requests, and each takes only the project id. Each request has a matching show method on the
 * view, so every section of the page is filled by its own callback.
 */
package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.kanban.EnvironmentStatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.LaborCountInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProjectHomeInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.RealTimePersonStatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.RealTimeTeamStatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.SafeQualityStatisticsInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

import java.util.List;

/**
 * 项目看板首页：进度、劳务人数、实时人员/班组、安全质量、环境
 */
public interface ProjectHomeInfoContract {

    abstract class Presenter extends BasePresenter<ProjectHomeInfoContract.View, ProjectModel> {
        public Presenter(ProjectHomeInfoContract.View view, ProjectModel model) {
            super(view, model);
        }

        public abstract void getProjectHomeInfo(String projId);

        /**
         * Pairs with showLaborCountInfo, and each other request pairs with the show method of the
         * same name.
         */
        public abstract void getLaborCount(String projId);

        public abstract void getRealTimePersonStatistics(String projId);

        public abstract void getRealTimeTeamStatistics(String projId);

        public abstract void getSafeQualityStatistics(String projId);

        public abstract void getEnvironmentStatistics(String projId);
    }

    interface View extends BaseView {
        void showProjectHomeInfo(ProjectHomeInfo info);

        void showLaborCountInfo(LaborCountInfo info);

        /**
         * Real-time person and team figures arrive as lists; the other sections arrive as single
         * objects.
         */
        void showRealTimePersonStatistics(List<RealTimePersonStatisticsInfo> list);

        void showRealTimeTeamStatistics(List<RealTimeTeamStatisticsInfo> list);

        void showSafeQualityStatistics(SafeQualityStatisticsInfo info);

        void showEnvironmentStatistics(EnvironmentStatisticsInfo info);
    }
}
