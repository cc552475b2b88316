/*
 * MVP contract for creating a project. A presenter built on ProjectModel sends the project name,
 * the manager's phone, name and account, and the creator's account, then reports back to the view.
 */
package com.zallalia.qxn.wisdomsitepro.contract.common;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.CreateProjectInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

/**
 * 创建项目
 */
public interface CreateProjectContract {
    interface View extends BaseView {

        /**
         * Receives the CreateProjectInfo the presenter got back after the project was created.
         */
        void showCreateProjectSuccess(CreateProjectInfo info);
    }

    abstract class Presenter extends BasePresenter<View, ProjectModel> {

        public Presenter(View view, ProjectModel model) {
            super(view, model);
        }

        /**
         * @param projectName  项目名称
         * @param phone        项目经理电话
         * @param admin        创建人账号
         * @param managerName  项目经理姓名
         * @param userAccount  项目经理账号（注册角色返回）
         */
        public abstract void createNewProject(String projectName, String phone, String admin, String managerName, String userAccount);
    }
}
