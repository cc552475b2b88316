/*
 * MVP contract for the paged list of image-progress entries of a project. A presenter built on
 * ProjectModel requests one page, and the view receives it wrapped in PageInfo.
 */
package com.zallalia.qxn.wisdomsitepro.contract.kanban;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.kanban.ProgressInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

/**
 * @desc 工程形象进度列表
 */
public interface ProjectProgress2Contract {
    /**
     * The view gets one page per request, matching the pageNum and pageSize that were asked for.
     */
    interface View extends BaseView {

        /**
         * 形象进度列表
         *
         * @param pageInfo
         */
        public void showProgressList(PageInfo<ProgressInfo> pageInfo);
    }

    abstract class Presenter extends BasePresenter<View, ProjectModel> {

        public Presenter(View view, ProjectModel model) {
            super(view, model);
        }

        /**
         * 形象进度列表
         *
         * @param projectId
         * @param pageNum
         * @param pageSize
         */
        public abstract void getProjectProgressList(String projectId, int pageNum, int pageSize);
    }
}
