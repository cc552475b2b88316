/*
 * Pairs an abstract presenter, built on BasePresenter with an OAModel, with a view interface for
 * three actions on an approval record: check, revocation and deliver. The view declares one
 * no-argument result callback for each action, so it is told only that an action finished, with no
 * data.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * 项目任务审批接口-通用
 */
public interface CheckCommonContract {

    abstract class Presenter extends BasePresenter<View, OAModel> {

        /**
         * Passes the view and model straight to BasePresenter's constructor; subclasses must
         * implement all three actions.
         */
        public Presenter(View mView, OAModel mModel) {
            super(mView, mModel);
        }

        /**
         * isPass chooses between passing and rejecting. check takes both relId and userId, while
         * revocation needs only relId.
         */
        public abstract void check(boolean isPass, String opinion, String relId, String userId);

        public abstract void revocation(String relId);

        public abstract void deliver(String receiver, String relId, String userId);
    }

    interface View extends BaseView {

        void dealCheckResult();

        void dealRevocationResult();

        void dealDeliverResult();
    }
}
