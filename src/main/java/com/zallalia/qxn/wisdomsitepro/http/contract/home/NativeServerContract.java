/*
 * Declares the view-presenter pair for the local service-provider list. A Presenter subclass
 * implements getServerList, and View.showServerList takes a PageInfo of NativeServerInfo.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.home;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.info.NativeServerInfo;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.HomeModel;

/**
 * 本地服务商列表
 */
public interface NativeServerContract {
    interface View extends BaseView {
        void showServerList(PageInfo<NativeServerInfo> info);
    }

    abstract class Presenter extends BasePresenter<NativeServerContract.View, HomeModel> {

        public Presenter(NativeServerContract.View view, HomeModel model) {
            super(view, model);
        }

        /**
         * page selects the page; province, city and serverName are string filters, and nothing
         * here defines how null or empty values are treated.
         */
        public abstract void getServerList(int page, String province, String city, String serverName);
    }
}
