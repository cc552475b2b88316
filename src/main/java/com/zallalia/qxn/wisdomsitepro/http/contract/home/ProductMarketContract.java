/*
 * Declares the product-market screen's MVP pair. The Presenter is built on a HomeModel and
 * requests product classes, product lists and name searches, each for an int type. The View has
 * one display callback per result kind, and each callback receives a list.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.home;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.info.ProductClassesInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.ProductInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.HomeModel;

import java.util.List;

public interface ProductMarketContract {

    interface View extends BaseView {

        void showClassesList(List<ProductClassesInfo> list);

        void showProductList(List<ProductInfo> list);

        void showSearchResult(List<ProductInfo> list);
    }

    abstract class Presenter extends BasePresenter<ProductMarketContract.View, HomeModel> {

        public Presenter(ProductMarketContract.View view, HomeModel model) {
            super(view, model);
        }

        public abstract void getClassesList(int type);

        public abstract void getProductList(int type);

        public abstract void searchProduct(int type, String name);
    }
}
