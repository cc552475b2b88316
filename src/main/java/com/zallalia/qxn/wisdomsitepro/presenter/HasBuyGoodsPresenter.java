/*
 * Asks the model about bought goods for an account and project, and hands the Integer result to
 * showHasBuyGoods when the reply's isSuccess() is true. Refused replies and failed requests both
 * end in showError, and onFinish calls hideProgress. Each view call is guarded by isAttach.
 */
package com.zallalia.qxn.wisdomsitepro.presenter;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.HasBuyGoodsContract;
import com.zallalia.qxn.wisdomsitepro.model.ApplyPlatformModel;

public class HasBuyGoodsPresenter extends HasBuyGoodsContract.Presenter {

    public HasBuyGoodsPresenter(HasBuyGoodsContract.View view, ApplyPlatformModel model) {
        super(view, model);
    }

    @Override
    public void hasBuyGoods(String userAccount, String projId) {
        model.hasBuyGoods(userAccount, projId, new JsonCallback<ResponseData<Integer>>(new TypeToken<ResponseData<Integer>>() {
        }) {
            // onStart here only runs the base behaviour and puts up no progress message of its
            // own.
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }

            @Override
            protected void onError(int errorCode, String msg) {
                // errorCode is not passed on; the view sees only msg.
                if (isAttach)
                    view.showError(msg);
            }

            @Override
            public void onSuccess(ResponseData<Integer> response) {
                if (isAttach) {
                    if (response.isSuccess()) {
                        view.showHasBuyGoods(response.getResult());
                    } else {
                        view.showError(response.getErrmsg());
                    }
                }
            }
        });
    }
}
