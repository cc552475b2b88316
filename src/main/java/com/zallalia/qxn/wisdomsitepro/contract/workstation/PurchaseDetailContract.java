package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.PurchaseDetailInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * Purchase detail screen backed by OAModel. getPurchaseDetail is answered through showDetail.
 */
public interface PurchaseDetailContract {
    interface View extends BaseView {

        void showDetail(PurchaseDetailInfo detail);
    }

    abstract class Presenter extends BasePresenter<View, OAModel> {

        public Presenter(View iView, OAModel model) {
            super(iView, model);
        }

        /**
         * The record id comes first and the type second. Both are strings, so swapping them
         * still compiles.
         */
        public abstract void getPurchaseDetail(String id, String type);

    }
}
