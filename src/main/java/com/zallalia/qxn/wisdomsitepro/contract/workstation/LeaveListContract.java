/*
 * Pages through leave requests with status and type filters; the view receives a PageInfo of
 * ApplyLeaveInfo.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ApplyLeaveInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * 请假申请单接口
 */
public interface LeaveListContract {
    /**
     * Has the same shape as GeneralListContract and ClaimPaymentListContract and is backed by
     * OAModel.
     */
    abstract class Presenter extends BasePresenter<View, OAModel> {

        public Presenter(View mView, OAModel mModel) {
            super(mView, mModel);
        }

        /**
         * Paged leave list filtered by status and type.
         */
        public abstract void pullLeaveList(int pageNum, String status, String type);
    }

    interface View extends BaseView {

        void showList(PageInfo<ApplyLeaveInfo> data);
    }
}
