/*
 * Declares the presenter and view sides of a screen that manages listed goods. The abstract
 * Presenter, built over an ApplyPlatformModel, takes three requests, each with the user account:
 * delete a good, change a good's online state, and fetch a paged list. The View gets a success
 * call with no data for each of the two changes, and a PageInfo of AppManagerInfo for the list.
 */
package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.AppManagerInfo;
import com.zallalia.qxn.wisdomsitepro.model.ApplyPlatformModel;

public interface AppManageContract {

    abstract class Presenter extends BasePresenter<AppManageContract.View, ApplyPlatformModel> {
        /**
         * Subclasses must hand both the view and the model up to the BasePresenter constructor, in
         * that order.
         */
        public Presenter(AppManageContract.View view, ApplyPlatformModel model) {
            super(view, model);
        }

        /**
         * 删除商品
         *
         * @param goodId
         */
        public abstract void deleteSoftwareHardwareGood(String goodId,String userAccount);

        /**
         * 上下架商品
         *
         * @param goodId
         * @param userAccount
         */
        public abstract void onlineGood(String goodId, String userAccount);

        /**
         * @param currentPage
         * @param pageSize
         * @param type
         */
        public abstract void getSoftwareHardWareManageList(int currentPage, int pageSize, int type,String userAccount);

    }

    interface View extends BaseView {
        void showDeleteGoodSuccess();

        void showOnlineGoodSuccess();

        /**
         * Unlike the two success callbacks, this one takes the whole page wrapper rather than a
         * bare list.
         */
        void showSoftwareHardWareManageList(PageInfo<AppManagerInfo> pageInfo);
    }
}
