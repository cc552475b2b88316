/*
 * Pairs a view and a presenter for the area list. A concrete Presenter implements getAreaList, and
 * View.showAreaList is the callback that takes a PageInfo of AreaInfo. The constructor passes the
 * view and a CommonModel on to BasePresenter.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.common;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.info.AreaInfo;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.CommonModel;

/**
 * 区域列表
 */
public interface AreaContract {
    interface View extends BaseView {
        void showAreaList(PageInfo<AreaInfo> pageInfo);
    }

    abstract class Presenter extends BasePresenter<AreaContract.View, CommonModel> {

        public Presenter(AreaContract.View view, CommonModel model) {
            super(view, model);
        }

        /**
         * Takes no page or filter, so each call asks for the same list.
         */
        public abstract void getAreaList();
    }
}
