/*
 * Declares the view-presenter pair for products in one category. A Presenter subclass implements
 * getProductListByType, and View.showProductList takes a plain list of ProductInfo with no paging
 * data.
 */
package com.zallalia.qxn.wisdomsitepro.http.contract.home;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.http.data.info.ProductInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.HomeModel;

import java.util.List;

/**
 * 分类商品列表
 */
public interface ProductListContract {
    interface View extends BaseView {
        void showProductList(List<ProductInfo> productInfos);
    }

    abstract class Presenter extends BasePresenter<ProductListContract.View, HomeModel> {

        public Presenter(ProductListContract.View view, HomeModel model) {
            super(view, model);
        }

        /**
         * type and id are passed as given; nothing here fixes their ranges.
         */
        public abstract void getProductListByType(int type, String id);
    }
}
