/*
 * Fetches a page of the user's orders through PersonalModel and passes it to MyOrderContract.View.
 * getOrderList builds a callback that parses the reply as ResponseData<PageInfo<OrderInfo>> and
 * hands the page to showOrderList when the success flag is set. A failed flag or a transport error
 * goes to showError. No onStart is overridden, so no progress is shown here, but onFinish still
 * calls hideProgress while isAttach holds.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.mine;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.MyOrderContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.OrderInfo;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

/**
 * Loads one page of orders for a projId and userAccount.
 */
public class MyOrderPresenter extends MyOrderContract.Presenter {

    public MyOrderPresenter(MyOrderContract.View view, PersonalModel model) {
        super(view, model);
    }

    @Override
    public void getOrderList(int currentPage, String projId, String userAccount) {
        // projId and userAccount go to the model as given. Null or empty values are not checked here.
        model.getOrderList(currentPage, projId, userAccount, new JsonCallback<ResponseData<PageInfo<OrderInfo>>>(new TypeToken<ResponseData<PageInfo<OrderInfo>>>() {
        }) {

            @Override
            public void onSuccess(ResponseData<PageInfo<OrderInfo>> t) {
                // When isAttach is false the reply is dropped whole, errors included.
                if (isAttach) {
                    if (t.isSuccess()) {
                        // getResult() is passed unchanged; an empty page still goes to
                        // showOrderList and is not treated as an error.
                        view.showOrderList(t.getResult());
                    } else {
                        view.showError(t.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int code, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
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
