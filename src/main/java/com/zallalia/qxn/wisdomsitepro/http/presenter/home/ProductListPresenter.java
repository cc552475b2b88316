/*
 * Requests the products matching a type and id from HomeModel and shows them in a
 * ProductListContract view. The callback shows a loading message on start, passes the list or the
 * reply's errmsg to the view, reports request errors with showError and hides progress on finish.
 * Each of these steps runs only while isAttach is true.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.home;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.home.ProductListContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.ProductInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.HomeModel;

import java.util.List;

public class ProductListPresenter extends ProductListContract.Presenter {

    public ProductListPresenter(ProductListContract.View view, HomeModel model) {
        super(view, model);
    }

    @Override
    public void getProductListByType(int type, String id) {
        // type and id go to the model unchanged. The result list is handed to the view as
        // returned, without filtering or null checks.
        model.getProductListByType(type, id, new JsonCallback<ResponseData<List<ProductInfo>>>(new TypeToken<ResponseData<List<ProductInfo>>>() {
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

            // This presenter starts progress itself, so the hideProgress in onFinish closes the
            // indicator opened here.
            @Override
            public void onStart() {
                if (isAttach) {
                    view.showProgress("正在加载中...");
                }
            }

            // errorCode is not used; only message reaches the view, so different failure codes
            // look the same to the user.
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
