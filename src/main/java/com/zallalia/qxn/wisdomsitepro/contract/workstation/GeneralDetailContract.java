/*
 * Fetches the detail of one general approval form by id and type and hands it to the view as a
 * single GeneralDetailInfo.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.GeneralDetailInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * 通用审批单列表详情接口
 */
public interface GeneralDetailContract {

    abstract class Presenter extends BasePresenter<View, OAModel> {

        public Presenter(View mView, OAModel mModel) {
            super(mView, mModel);
        }

        /**
         * type travels with id, the same pairing that LeaveDetailContract uses for leave details.
         */
        public abstract void getGeneralDetail(String id, String type);
    }

    interface View extends BaseView {

        void showDetail(GeneralDetailInfo info);
    }
}
