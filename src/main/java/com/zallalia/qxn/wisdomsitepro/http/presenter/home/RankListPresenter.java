/*
 * Loads two ranked product lists, the latest and the purchase list, from HomeModel and shows
 * either one through the same showRankList view method. Both requests use the single
 * rankListCallback field created with the presenter. As a result, the view cannot tell from the
 * callback which list arrived.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.home;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.home.RankListContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.ProductInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.HomeModel;

import java.util.List;

public class RankListPresenter extends RankListContract.Presenter {

    public RankListPresenter(RankListContract.View view, HomeModel model) {
        super(view, model);
    }

    /**
     * Shared by both getters: it shows loading text on start, passes the list or errmsg to the
     * view and hides progress on finish. Each of these steps runs only while isAttach is true.
     */
    private JsonCallback rankListCallback = new JsonCallback<ResponseData<List<ProductInfo>>>(new TypeToken<ResponseData<List<ProductInfo>>>() {
    }) {
        @Override
        public void onSuccess(ResponseData<List<ProductInfo>> data) {
            if (isAttach) {
                if (data.isSuccess()) {
                    view.showRankList(data.getResult());
                } else {
                    view.showError(data.getErrmsg());
                }
            }
        }

        @Override
        public void onStart() {
            if (isAttach) {
                view.showProgress("正在加载中...");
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
    };

    /**
     * No parameters are sent; the model call alone decides which list is fetched.
     */
    @Override
    public void getLatestProductList() {
        model.getLatestProductList(rankListCallback);
    }

    @Override
    public void getPurchaseProductList() {
        model.getPurchaseProductList(rankListCallback);
    }

}
