package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DangerDetail;

public interface SafeBehaviorStarDangerContract {

    /**
     * getDangerDetail takes projId and id as String, while verifyDanger takes hiddenDangerId and
     * companyId as int.
     */
    abstract class Presenter extends BasePresenter<SafeBehaviorStarDangerContract.View, SafeBehaviorStarModel> {
        public Presenter(SafeBehaviorStarDangerContract.View view, SafeBehaviorStarModel model) {
            super(view, model);
        }

        /**
         * 获取隐患详情
         * @param projId
         * @param id
         */
        public abstract void getDangerDetail(String projId,String id);

        /**
         * 审核
         * @param id
         * @param activityType
         * @param hiddenDangerId
         * @param companyId
         * @param checkMemo
         * @param checkPerson
         * @param stars
         * @param timeScore
         * @param reviewStatus
         */
        public abstract void verifyDanger(String id, String activityType, int hiddenDangerId, int companyId, String checkMemo, String checkPerson,
                                              String stars, String timeScore, String reviewStatus);
    }

    interface View extends BaseView {
        void showDangerDetail(DangerDetail dangerDetail);
        /**
         * Carries no data, so the view gets no updated DangerDetail from a verification.
         */
        void showVerifyDangerSuccess();
    }
}
