/*
 * Pairs a detail request with its display. getConstructLogDetail takes a log id, and the View's
 * showDetail receives the matching ConstructLogDetail. The View and the ConstructLogModel go
 * straight to BasePresenter.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ConstructLogDetail;
import com.zallalia.qxn.wisdomsitepro.model.ConstructLogModel;

/**
 * 施工日志详情
 */
public interface ConstructLogDetailContract {

    abstract class Presenter extends BasePresenter<View, ConstructLogModel> {

        public Presenter(View mView, ConstructLogModel mModel) {
            super(mView, mModel);
        }

        public abstract void getConstructLogDetail(String id);
    }

    interface View extends BaseView {

        void showDetail(ConstructLogDetail detail);
    }
}
