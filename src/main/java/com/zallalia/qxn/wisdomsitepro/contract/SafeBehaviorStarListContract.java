/*
 * Declares the contract for a list screen that shows three kinds of safety records for a project:
 * likes (points), hazard reports and activities. The abstract Presenter, over a
 * SafeBehaviorStarModel, takes one paged query per kind, each with the project id first and
 * pageNum and pageSize last. The View receives a PageInfo of PointInfo, DangerInfo or
 * ActivityInfo, one type for each kind.
 */
package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.ActivityInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DangerInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.PointInfo;

public interface SafeBehaviorStarListContract {

    /**
     * The filters differ per query. Points match on action and reporter names, hazards on creator
     * id, time span and an int verify status, and activities on time span, an int status and a
     * name. All time bounds are passed as strings.
     */
    abstract class Presenter extends BasePresenter<SafeBehaviorStarListContract.View, SafeBehaviorStarModel> {
        public Presenter(SafeBehaviorStarListContract.View view, SafeBehaviorStarModel model) {
            super(view, model);
        }

        /**
         * 获取点赞列表
         * @param projId
         * @param actionName
         * @param reportName
         * @param pageNum
         * @param pageSize
         */
        public abstract void getPointList(String projId, String actionName, String reportName, int pageNum, int pageSize);

        /**
         * @param projId
         * @param createUserId
         * @param verifyStatus
         */
        public abstract void getDangerList(String projId, String createUserId, String startTime, String endTime,
                                           int verifyStatus, int pageNum, int pageSize);

        /**
         * 获取活动列表
         * @param projId
         * @param startTime
         * @param endTime
         * @param actionStatus
         * @param name
         * @param pageNum
         * @param pageSize
         */
        public abstract void getActivityList(String projId, String startTime, String endTime, int actionStatus, String name, int pageNum, int pageSize);
    }

    interface View extends BaseView {
        void showPointList(PageInfo<PointInfo> pageInfo);
        void showDangerList(PageInfo<DangerInfo> pageInfo);
        void showActivityList(PageInfo<ActivityInfo> pageInfo);
    }
}
