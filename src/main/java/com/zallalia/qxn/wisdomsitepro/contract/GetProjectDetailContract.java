/*
 * MVP contract for the project detail. A concrete presenter, given the view and a ProjectModel,
 * implements getProjectDetail and hands the loaded ProjectDetail to the view's showProjectDetail.
 */
package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.ProjectDetail;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

/**
 * 项目详情（登录信息：用户、角色、当前项目）
 */
public interface GetProjectDetailContract {

    abstract class Presenter extends BasePresenter<GetProjectDetailContract.View, ProjectModel> {
        public Presenter(GetProjectDetailContract.View view, ProjectModel model) {
            super(view, model);
        }

        /**
         * Callers pass (userAccount, token, projId, type).
         */
        public abstract void getProjectDetail(String userAccount, String token, String projId, int type);
    }

    interface View extends BaseView {
        void showProjectDetail(ProjectDetail projectDetail);
    }
}
