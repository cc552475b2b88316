package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.ActivityInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DangerInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.PointInfo;

/**
 * Paging types are mixed: getPointList takes int page values, while getDangerList and
 * getActivityList take them as String.
 */
public interface SafeBehaviorStarListContract {

    /**
     * getDangerList puts activityState before type, and getActivityList puts type before
     * activityState. Both are int, so swapping them still compiles.
     */
    abstract class Presenter extends BasePresenter<SafeBehaviorStarListContract.View, SafeBehaviorStarModel> {
        public Presenter(SafeBehaviorStarListContract.View view, SafeBehaviorStarModel model) {
            super(view, model);
        }

        /**
         * 获取点赞列表
         * @param isGood
         * @param stepCode
         * @param userId
         * @param currentPage
         * @param pageSize
         */
        public abstract void getPointList(String isGood, String stepCode, String userId, int currentPage, int pageSize);

        /**
         * @param currentPage
         * @param pageSize
         * @param onlyMe    0不是自己/1是自己
         */
        public abstract void getDangerList(String currentPage, String pageSize, String userId, String checkState,
                                           int onlyMe, int activityState, int type);

        /**
         * 获取活动列表
         * @param currentPage
         * @param pageSize
         * @param companyCode
         * @param onlyMe
         * @param userId
         * @param type  1:安全隐患提报 2:危险作业审批
         */
        public abstract void getActivityList(String currentPage, String pageSize, String companyCode, int onlyMe, String userId, int type, int activityState);
    }

    interface View extends BaseView {
        /**
         * Each show method answers the get call for the same noun.
         */
        void showPointList(PageInfo<PointInfo> pageInfo);
        void showDangerList(PageInfo<DangerInfo> pageInfo);
        void showActivityList(PageInfo<ActivityInfo> pageInfo);
    }
}
