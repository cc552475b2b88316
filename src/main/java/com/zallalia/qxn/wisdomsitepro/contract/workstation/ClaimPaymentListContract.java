/*
 * Defines a paged list of claim payment records. The presenter is asked for one page by number,
 * with status and type filters, and the view receives the result wrapped in PageInfo.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ClaimPaymentInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * 认款报表接口
 */
public interface ClaimPaymentListContract {

    abstract class Presenter extends BasePresenter<View, OAModel> {

        public Presenter(View mView, OAModel mModel) {
            super(mView, mModel);
        }

        /**
         * Takes the same arguments as GeneralListContract and LeaveListContract; only the element
         * type of the resulting PageInfo differs.
         */
        public abstract void pullClaimPaymentList(int pageNum, String status, String type);
    }

    interface View extends BaseView {

        void showList(PageInfo<ClaimPaymentInfo> data);
    }
}
