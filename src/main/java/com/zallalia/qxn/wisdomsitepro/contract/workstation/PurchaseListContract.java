/*
 * Declares the purchase-list screen's View and its OAModel-backed Presenter. The Presenter's
 * request returns void, so a page of ApplyPurchaseInfo can reach the screen only through showList.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ApplyPurchaseInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

public interface PurchaseListContract {
    interface View extends BaseView {

        /**
         * Takes the PageInfo wrapper rather than a bare list of ApplyPurchaseInfo.
         */
        void showList(PageInfo<ApplyPurchaseInfo> bean);
    }

    abstract class Presenter extends BasePresenter<View, OAModel> {

        public Presenter(View iView, OAModel model) {
            super(iView, model);
        }

        /**
         * pageIndex is an int, while status and type are strings rather than typed filters.
         */
        public abstract void pullPurchaseList(int pageIndex, String status, String type);
    }
}
