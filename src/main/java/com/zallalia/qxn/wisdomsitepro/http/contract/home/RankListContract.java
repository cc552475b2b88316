/*
 * Declares the ranking screen's view-presenter pair. Its Presenter has two loaders, latest and
 * purchase, but View has only showRankList. That one method takes either list, so the view cannot
 * tell which list arrived unless it tracks which request it made.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.home;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.info.ProductInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.HomeModel;

import java.util.List;

/**
 * 排行榜
 */
public interface RankListContract {
    interface View extends BaseView {
        void showRankList(List<ProductInfo> productInfos);
    }

    abstract class Presenter extends BasePresenter<RankListContract.View, HomeModel> {

        public Presenter(RankListContract.View view, HomeModel model) {
            super(view, model);
        }

        public abstract void getLatestProductList();

        public abstract void getPurchaseProductList();
    }
}
