/*
 * Fetches the detail of one leave request by id and type and passes it to the view as a
 * LeaveDetailInfo, with the same shape as GeneralDetailContract.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.LeaveDetailInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * 请假申请单详情接口
 */
public interface LeaveDetailContract {

    abstract class Presenter extends BasePresenter<View, OAModel> {

        public Presenter(View mView, OAModel mModel) {
            super(mView, mModel);
        }

        public abstract void getLeaveDetail(String id, String type);
    }

    interface View extends BaseView {

        void showDetail(LeaveDetailInfo info);
    }
}
