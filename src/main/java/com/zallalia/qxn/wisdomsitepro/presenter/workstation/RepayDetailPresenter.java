/*
 * Fetches one expense-claim detail through OAModel's generic detail call and gives the view either
 * the result or an error message. getRepayDetail starts an asynchronous request and returns at
 * once. The anonymous JsonCallback then drives the view: it shows progress on start, hides it on
 * finish, and calls showDetail or showError depending on the outcome. Each view call is skipped
 * while the inherited isAttach flag is false.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.RepayDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.RepayDetailInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * Loads one expense claim by id and list type from OAModel.REPAY_DETAIL_URL. Callers pass the list type
 * as the second argument, which the contract calls userId.
 */
public class RepayDetailPresenter extends RepayDetailContract.Presenter {

    public RepayDetailPresenter(RepayDetailContract.View view, OAModel model) {
        super(view, model);
    }

    @Override
    public void getRepayDetail(String id, String type) {
        // The empty braces create an anonymous TypeToken subclass. That subclass keeps the full
        // ResponseData<RepayDetailInfo> type at runtime, so Gson can build the nested result
        // instead of losing the type argument to erasure. id and type go to the model unchanged.
        model.getGeneralDetail(OAModel.REPAY_DETAIL_URL, id, type, new JsonCallback<ResponseData<RepayDetailInfo>>(new TypeToken<ResponseData<RepayDetailInfo>>() {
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
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<RepayDetailInfo> data) {
                if (isAttach) {
                    // A reply the server marks as unsuccessful still arrives in onSuccess, so
                    // isSuccess() decides between showDetail and showing getErrmsg().
                    if (data.isSuccess()) {
                        view.showDetail(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
