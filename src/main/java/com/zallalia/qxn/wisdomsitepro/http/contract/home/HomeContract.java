/*
 * Declares the home screen's view-presenter pair. Presenter subclasses implement getHomeInfo, and
 * View.showHomeUI takes the HomeInfo to display. The view and HomeModel go to BasePresenter's
 * constructor.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.home;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.info.HomeInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.HomeModel;

/**
 * 首页
 */
public interface HomeContract {
    interface View extends BaseView {
        void showHomeUI(HomeInfo homeInfo);
    }

    abstract class Presenter extends BasePresenter<HomeContract.View, HomeModel> {

        public Presenter(HomeContract.View view, HomeModel model) {
            super(view, model);
        }

        public abstract void getHomeInfo();
    }
}
