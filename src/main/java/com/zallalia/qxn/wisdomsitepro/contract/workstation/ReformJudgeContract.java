package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

/**
 * @Description: 隐患整改判定接口
 */
public interface ReformJudgeContract {
    interface View extends BaseView {

        /**
         * This is a bare success callback, and no judged record is handed back to the View.
         */
        void showJudgeSuccess();
    }

    abstract class Presenter extends BasePresenter<View, InspectionModel> {

        public Presenter(View iView, InspectionModel model) {
            super(iView, model);
        }

        /**
         * result and rating are ints while id and remark are strings, so argument order
         * matters.
         */
        public abstract void judgeReform(int result, String id, String remark, int rating);

    }
}
