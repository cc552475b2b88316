/*
 * Requests one page of repayment records through OAModel's shared pullGeneralList and hands the
 * parsed PageInfo of ClaimPaymentInfo to the view. Results go to showList when isSuccess holds.
 * errmsg goes to showError otherwise, and errorMsg goes there on a callback error. onFinish hides
 * progress, and every view call waits on isAttach.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.ClaimPaymentListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ClaimPaymentInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

public class ClaimPaymentListPresenter extends ClaimPaymentListContract.Presenter {

    public ClaimPaymentListPresenter(ClaimPaymentListContract.View view, OAModel model) {
        super(view, model);
    }

    @Override
    public void pullClaimPaymentList(int currentPageNo, String status, String type) {
        // The path picks the repayment list on the shared pullGeneralList call. status and
        // type pass through unchanged, so their format is the caller's concern.
        model.pullGeneralList("/repay/list", currentPageNo, status, type, new JsonCallback<ResponseData<PageInfo<ClaimPaymentInfo>>>(new TypeToken<ResponseData<PageInfo<ClaimPaymentInfo>>>() {

        }) {

            // Runs the base onFinish before hiding progress; this presenter never calls
            // showProgress itself.
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            // errorCode is ignored; only errorMsg reaches the view.
            @Override
            protected void onError(int errorCode, String errorMsg) {
                if (isAttach) {
                    view.showError(errorMsg);
                }
            }

            // Tests isSuccess rather than the errcode 200 check used in CheckListPresenter. Both
            // failure paths end in showError.
            @Override
            public void onSuccess(ResponseData<PageInfo<ClaimPaymentInfo>> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        view.showList(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }
}
