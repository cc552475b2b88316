package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ProjLabourInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * @Description: 选择接收人
 */
public interface SelectReceiverContract {
    /**
     * Receiver picker on OAModel. queryCompanyProj looks up by project id, and the View gets one
     * ProjLabourInfo.
     */
    interface View extends BaseView {

        void showReceiver(ProjLabourInfo bean);
    }

    abstract class Presenter extends BasePresenter<View, OAModel> {

        public Presenter(View iView, OAModel model) {
            super(iView, model);
        }

        public abstract void queryCompanyProj(String projectId);
    }
}
