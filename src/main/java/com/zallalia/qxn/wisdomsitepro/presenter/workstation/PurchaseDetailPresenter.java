/*
 * Loads one purchase record's detail through OAModel's shared getGeneralDetail and shows it. A
 * loading message opens in onStart and closes in onFinish, and both a failed reply and an error
 * end in showError.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.PurchaseDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.PurchaseDetailInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

public class PurchaseDetailPresenter extends PurchaseDetailContract.Presenter {
    public PurchaseDetailPresenter(PurchaseDetailContract.View view, OAModel model) {
        super(view, model);
    }

    @Override
    public void getPurchaseDetail(String id,String type) {
        // The path "/buy/detail" points the shared detail call at purchase records, and the
        // TypeToken makes the reply parse as PurchaseDetailInfo; id and type pass through
        // unchanged.
        model.getGeneralDetail("/buy/detail",id,type,new JsonCallback<ResponseData<PurchaseDetailInfo>>(
                new TypeToken<ResponseData<PurchaseDetailInfo>>() {
                }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("加载中...");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            public void onSuccess(ResponseData<PurchaseDetailInfo> responseData) {
                // Failure can arrive two ways: a reply with isSuccess false carries the server's
                // errmsg, while onError below carries errorMsg and drops statusCode.
                if(isAttach) {
                    if (responseData.isSuccess()) {
                        view.showDetail(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int statusCode, String errorMsg) {
                if(isAttach) {
                    view.showError(errorMsg);
                }
            }
        });
    }
}
