/*
 * Lets a screen delete one message through ApplicationModel. deleteMessage takes projId, the
 * message id and relId, and the View's showDeleteMessage, which carries no data, is its completion
 * callback.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.ApplicationModel;

/**
 * @Description 消息删除接口
 */
public interface DeleteMessageContract {
    interface View extends BaseView {

        void showDeleteMessage();
    }

    abstract class Presenter extends BasePresenter<View, ApplicationModel> {

        public Presenter(View iView, ApplicationModel model) {
            super(iView, model);
        }

        /**
         * Callers pass (projectId, message id, relId), the order of ApplicationModel.deleteMessage.
         */
        public abstract void deleteMessage(String projId, String id, String relId);
    }
}
