/*
 * Backs a product market screen with three HomeModel requests: the class list for a type, the
 * products for a type, and a name search within a type. Each call builds its own callback, which
 * shows its result through a dedicated view method or sends errmsg and request errors to
 * showError, checking isAttach first. getClassesList and searchProduct show a progress text on
 * start, while getProductList only hides progress on finish, so no loading state for it comes from
 * this presenter. Because each call gets a fresh callback, replies to overlapping requests are
 * handled independently.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.home;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.home.ProductMarketContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.ProductClassesInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.ProductInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.HomeModel;

import java.util.List;

public class ProductMarketPresenter extends ProductMarketContract.Presenter {

    public ProductMarketPresenter(ProductMarketContract.View view, HomeModel model) {
        super(view, model);
    }

    @Override
    public void getClassesList(int type) {
        // type is passed through unchanged. getProductList sends the same value to a different
        // model call.
        model.getClassesList(type, new JsonCallback<ResponseData<List<ProductClassesInfo>>>(new TypeToken<ResponseData<List<ProductClassesInfo>>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<List<ProductClassesInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The class list is passed as returned; success is judged by isSuccess,
                        // not by the list being non-empty, so an empty list still reaches
                        // showClassesList.
                        view.showClassesList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String message) {
                if (isAttach) {
                    view.showError(message);
                }
            }

            @Override
            public void onStart() {
                if (isAttach) {
                    view.showProgress("正在加载中...");
                }
            }

            @Override
            public void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }
        });
    }

    @Override
    public void getProductList(int type) {
        // Unlike the other two requests here, this callback has no onStart, so no loading text
        // appears before the product list arrives.
        model.getProductList(type, new JsonCallback<ResponseData<List<ProductInfo>>>(new TypeToken<ResponseData<List<ProductInfo>>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<List<ProductInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showProductList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String message) {
                if (isAttach) {
                    view.showError(message);
                }
            }

            @Override
            public void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }
        });
    }

    @Override
    public void searchProduct(int type, String name) {
        // type and name go to the model as given; the reply is a ProductInfo list like
        // getProductList's, but it is routed to showSearchResult rather than showProductList.
        model.searchProduct(type, name, new JsonCallback<ResponseData<List<ProductInfo>>>(new TypeToken<ResponseData<List<ProductInfo>>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<List<ProductInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showSearchResult(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }

            @Override
            public void onStart() {
                if (isAttach) {
                    // The searching text differs from the loading text used by getClassesList.
                    view.showProgress("正在搜索中...");
                }
            }

            // Request failures carry only message to the view; errorCode is dropped here as in the
            // other two callbacks.
            @Override
            protected void onError(int errorCode, String message) {
                if (isAttach) {
                    view.showError(message);
                }
            }

            @Override
            public void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }
        });
    }

}
