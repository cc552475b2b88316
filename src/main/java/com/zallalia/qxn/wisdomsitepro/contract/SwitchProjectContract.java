/*
 * MVP contract for switching the current project. A presenter built on ProjectModel takes the
 * account and target project id and then notifies the view.
 */
package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

/**
 * 切换项目
 */
public interface SwitchProjectContract {

    abstract class Presenter extends BasePresenter<SwitchProjectContract.View, ProjectModel> {
        public Presenter(SwitchProjectContract.View view, ProjectModel model) {
            super(view, model);
        }

        /**
         * Callers pass (userAccount, projId).
         */
        public abstract void switchProject(String userAccount, String projId);
    }

    interface View extends BaseView {
        /**
         * Carries no data; the view only learns that the switch succeeded.
         */
        void showSwitchProjectSuccess();
    }
}
