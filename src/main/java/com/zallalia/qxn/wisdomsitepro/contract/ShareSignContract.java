package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.SignModel;

public interface ShareSignContract {

    /**
     * mayUseAccounts and mayUseName are each a single String per call, not a list.
     */
    abstract class Presenter extends BasePresenter<View, SignModel> {
        public Presenter(View view, SignModel model) {
            super(view, model);
        }

        /**
         * 分享签章
         * @param buyAccount
         * @param mayUseAccounts
         * @param mayUseName
         * @param deptName
         * @param projId
         */
        public abstract void shareSign(String buyAccount, String mayUseAccounts, String mayUseName, String deptName, String projId);
    }

    interface View extends BaseView {
        /**
         * No result data is passed back to the view.
         */
        void showShareResult();
    }
}
