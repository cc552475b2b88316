/*
 * MVP contract for publishing an image-progress entry. A presenter built on ProjectModel sends a
 * ProjectProgressAddInfo and then tells the view the result.
 */
package com.zallalia.qxn.wisdomsitepro.contract.kanban;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.ProjectProgressAddInfo;
import com.zallalia.qxn.wisdomsitepro.model.ProjectModel;

/**
 * @desc 发布工程形象进度
 */
public interface ProjectProgressAddContract {
    /**
     * The success callback carries no data.
     */
    interface View extends BaseView {

        /**
         * 发布成功
         */
        public void delaAddProgressResult();
    }

    abstract class Presenter extends BasePresenter<View, ProjectModel> {

        public Presenter(View view, ProjectModel model) {
            super(view, model);
        }

        /**
         * 发布形象进度
         *
         * @param info
         */
        public abstract void addProjectProgress(ProjectProgressAddInfo info);
    }
}
