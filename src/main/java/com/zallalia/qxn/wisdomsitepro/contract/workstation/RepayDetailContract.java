/*
 * Pairs a detail View with an OAModel-backed Presenter. The one void request leaves showDetail as
 * the only declared way a RepayDetailInfo reaches the screen.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.RepayDetailInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

public interface RepayDetailContract {
    interface View extends BaseView {

        void showDetail(RepayDetailInfo detail);
    }

    abstract class Presenter extends BasePresenter<View, OAModel> {

        public Presenter(View iView, OAModel model) {
            super(iView, model);
        }

        /**
         * Both arguments are strings, so a swapped id and type still compiles.
         */
        public abstract void getRepayDetail(String id, String type);

    }
}
