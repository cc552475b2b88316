package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.SafeBehaviorStarModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter.DangerDetail;

public interface SafeBehaviorStarDangerContract {

    /**
     * getDangerDetail takes projId and id as String, while verifyDanger takes verifyStatus and
     * isCheck as int.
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
         * @param projId
         * @param id
         * @param verifyStatus
         * @param isCheck
         * @param checkType
         * @param laborCompanyId
         * @param teamId
         * @param teamName
         * @param reformTime
         */
        public abstract void verifyDanger(String projId, String id, int verifyStatus, int isCheck, String checkType, String laborCompanyId,
                                              String teamId, String teamName, String reformTime);
    }

    interface View extends BaseView {
        void showDangerDetail(DangerDetail dangerDetail);
        /**
         * Carries no data, so the view gets no updated DangerDetail from a verification.
         */
        void showVerifyDangerSuccess();
    }
}
