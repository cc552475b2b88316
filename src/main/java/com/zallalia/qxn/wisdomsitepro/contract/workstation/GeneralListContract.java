/*
 * Pages through general approval forms: the presenter takes a page number plus status and type
 * filters, and the view receives a PageInfo of ApplyCommonInfo.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ApplyCommonInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * 通用审批单列表接口
 */
public interface GeneralListContract {

    abstract class Presenter extends BasePresenter<View, OAModel> {

        public Presenter(View mView, OAModel mModel) {
            super(mView, mModel);
        }

        /**
         * pageNum selects the page, while status and type narrow the result.
         */
        public abstract void pullGeneralList(int pageNum, String status, String type);
    }

    interface View extends BaseView {

        void showList(PageInfo<ApplyCommonInfo> data);
    }
}
