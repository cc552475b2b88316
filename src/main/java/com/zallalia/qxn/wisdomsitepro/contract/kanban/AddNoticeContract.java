/*
 * Defines the add-notice screen and its OAModel-backed presenter. addNotice receives a project id,
 * title, content, a list of FileEntity attachments and a list of receiver ids.
 * showAddNoticeSuccess, with a message string, is the View's only callback.
 */
package com.zallalia.qxn.wisdomsitepro.contract.kanban;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

import java.util.List;

/**
 * 添加通知
 */
public interface AddNoticeContract {

    interface View extends BaseView {
        void showAddNoticeSuccess( String msg);
    }

    abstract class Presenter extends BasePresenter<View, OAModel> {
        /**
         * Subclasses must implement addNotice, and the View and OAModel go directly to
         * BasePresenter.
         */
        public Presenter(View view, OAModel model) {
            super(view, model);
        }

        /**
         * 添加公告
         * @param projectId 项目ID
         * @param title 标题
         * @param content 内容
         * @param accessories
         * @param receiverIds
         */
        public abstract void addNotice(String projectId,
                                       String title,
                                       String content,
                                       List<FileEntity> accessories,
                                       List<String> receiverIds);

    }
}
