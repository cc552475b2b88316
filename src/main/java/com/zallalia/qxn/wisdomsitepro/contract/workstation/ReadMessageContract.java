package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

/**
 * @Description 标记已阅接口
 */
public interface ReadMessageContract {
    /**
     * The View only learns that marking as read finished, because showReadMessage carries no data.
     */
    interface View extends BaseView {

        void showReadMessage();
    }

    abstract class Presenter extends BasePresenter<View, InspectionModel> {

        public Presenter(View iView, InspectionModel model) {
            super(iView, model);
        }

        /**
         * Three string parameters come in a fixed order: projectId, id, relId. The compiler cannot
         * catch a swap.
         */
        public abstract void readMessage(String projectId, String id, String relId);

    }
}
