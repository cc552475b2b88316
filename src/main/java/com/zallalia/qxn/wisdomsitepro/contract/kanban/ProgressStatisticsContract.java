/*
 * Feeds a project progress dashboard from ProjectModel. Each of the four request methods takes
 * only a projectId and has one View counterpart: the milepost chart, total progress per building,
 * this month's plan completion and this month's main work. Nothing in the contract orders these
 * requests, so each View method may be called on its own.
 */
package com.zallalia.qxn.wisdomsitepro.contract.kanban;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.kanban.ProgressMilepostInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProgressMonthPlanInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProgressMonthWorkInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProgressTotalInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

import java.util.List;

/**
 * @desc 进度统计
 */
public interface ProgressStatisticsContract {
    interface View extends BaseView {

        /**
         * 进度里程碑图表
         * @param info
         */
        public void showProgressMilepost(ProgressMilepostInfo info);

        /**
         * 各机楼总进度
         * @param list
         */
        public void showCountTotalProgress(List<ProgressTotalInfo> list);

        /**当月计划完成情况
         *
         * @param monthPlanInfo
         */
        public void showMonthPlan(List<ProgressMonthPlanInfo> monthPlanInfo);

        /**
         * 当月主要工作
         * @param workInfo
         */
        public void showMonthMainWork(List<ProgressMonthWorkInfo> workInfo);
    }

    /**
     * Only the milepost result is a single object, and the other three results arrive as lists.
     */
    abstract class Presenter extends BasePresenter<View, ProjectModel> {

        public Presenter(View view, ProjectModel model) {
            super(view, model);
        }

        /**
         * 进度里程碑
         * @param projectId
         */
        public abstract void countProgressMilepost(String projectId);

        /**
         * 各机楼总进度
         * @param projectId 项目
         */
        public abstract void countTotalProgress(String projectId);

        /**
         * 当月计划完成情况
         * @param projectId
         */
        public abstract void monthPlanComplete(String projectId);

        /**当月主要工作
         *
         * @param projectId
         */
        public  abstract  void monthMainWork(String projectId);

    }
}
