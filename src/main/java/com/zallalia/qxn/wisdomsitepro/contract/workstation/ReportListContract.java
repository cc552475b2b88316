package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OAReportInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

public interface ReportListContract {
    interface View extends BaseView {
        void showReportList(PageInfo<OAReportInfo> pageInfo);
    }

    abstract class Presenter extends BasePresenter<View,OAModel> {

        public Presenter(View iView, OAModel model) {
            super(iView, model);
        }

        /**
         * projId and userAccount are strings, while type, pageNum and pageSize are ints. The page
         * arrives as a PageInfo in showReportList.
         */
        public abstract void getReportList(String projId, String userAccount, int type, int pageNum, int pageSize);
    }
}
