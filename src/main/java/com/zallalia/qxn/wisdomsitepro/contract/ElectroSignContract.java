package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.ElectroSignInfo;
import com.zallalia.qxn.wisdomsitepro.data.SignWorkerInfo;
import com.zallalia.qxn.wisdomsitepro.model.SignModel;

import java.util.List;

public interface ElectroSignContract {

    /**
     * getSignWorker and getSignInfo both take the userAccount and the projId.
     */
    abstract class Presenter extends BasePresenter<View, SignModel> {
        public Presenter(View view, SignModel model) {
            super(view, model);
        }

        /**
         * Takes the buyer's account, the member's mayUseAccount and the projId. Its counterpart
         * showForbiddenResult carries no data.
         */
        public abstract void forbiddenSignWorker(String buyAccount, String mayUseAccount, String projId);

        /**
         * 获取业务下所有人员
         *
         * @param userAccount
         * @param projId
         */
        public abstract void getSignWorker(String userAccount, String projId);

        /**
         * 获取业务信息
         *
         * @param userAccount
         * @param projId
         */
        public abstract void getSignInfo(String userAccount, String projId);

    }

    interface View extends BaseView {
        void showForbiddenResult();

        /**
         * Plain list, not a page: getSignWorker takes no paging arguments.
         */
        void showSignWorker(List<SignWorkerInfo> list);

        void showSignInfo(ElectroSignInfo info);
    }
}
