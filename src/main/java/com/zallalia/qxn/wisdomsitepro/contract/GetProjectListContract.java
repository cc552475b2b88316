/*
 * MVP contract for a user's project list. A presenter built on ProjectModel takes the account and
 * phone and passes the resulting list to the view.
 */
package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.ProjectInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

import java.util.List;

/**
 * 用户的项目列表
 */
public interface GetProjectListContract {

    abstract class Presenter extends BasePresenter<GetProjectListContract.View, ProjectModel> {
        public Presenter(GetProjectListContract.View view, ProjectModel model) {
            super(view, model);
        }

        /**
         * Callers pass (userAccount, phone).
         */
        public abstract void getProjectList(String userAccount, String phone);
    }

    interface View extends BaseView {
        /**
         * Receives the ProjectInfo list for the account passed to getProjectList.
         */
        void showProjectList(List<ProjectInfo> projectList);
    }
}
