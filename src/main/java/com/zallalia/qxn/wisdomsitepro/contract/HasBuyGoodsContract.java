/*
 * Declares a single-request contract over an ApplyPlatformModel. The Presenter's hasBuyGoods takes
 * a user account and a project id, and showHasBuyGoods is the View's only callback; this interface
 * declares no separate error or empty-state method.
 */
package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.ApplyPlatformModel;

public interface HasBuyGoodsContract {

    abstract class Presenter extends BasePresenter<HasBuyGoodsContract.View, ApplyPlatformModel> {
        public Presenter(HasBuyGoodsContract.View view, ApplyPlatformModel model) {
            super(view, model);
        }

        /**
         * 1是:已有正在使用的产品
         * @param userAccount
         * @param projId
         */
        public abstract void hasBuyGoods(String userAccount, String projId);
    }

    interface View extends BaseView {
        /**
         * size arrives here as an int.
         */
        void showHasBuyGoods(int size);
    }
}
