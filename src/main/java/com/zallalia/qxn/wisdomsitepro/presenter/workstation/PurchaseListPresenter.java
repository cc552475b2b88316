/*
 * Requests one page of purchase records through OAModel's shared list call and passes the PageInfo
 * page to the view. If the request fails or the reply reports failure, the view gets an error
 * message instead. The presenter keeps no paging state, so the caller supplies pageNum on every
 * call.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.PurchaseListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ApplyPurchaseInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

public class PurchaseListPresenter extends PurchaseListContract.Presenter {
    public PurchaseListPresenter(PurchaseListContract.View view, OAModel model) {
        super(view, model);
    }

    @Override
    public void pullPurchaseList(int pageNum, String status, String type) {
        // "/buy/list" points the generic pullGeneralList at purchase records. pageNum, status
        // and type pass through unchanged, and the page arrives wrapped in PageInfo.
        model.pullGeneralList("/buy/list", pageNum, status,  type,
                new JsonCallback<ResponseData<PageInfo<ApplyPurchaseInfo>>>(new TypeToken<ResponseData<PageInfo<ApplyPurchaseInfo>>>() {
                }) {
                    // Only onFinish touches progress in this callback; nothing here opens it.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isAttach) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseData<PageInfo<ApplyPurchaseInfo>> responseData) {
                        if (isAttach) {
                            if (responseData.isSuccess()) {
                                // The view receives the whole PageInfo wrapper, not just its
                                // items, and this presenter does not merge it with earlier pages.
                                view.showList(responseData.getResult());
                            } else {
                                view.showError(responseData.getErrmsg());
                            }
                        }
                    }

                    @Override
                    protected void onError(int statusCode, String errorMsg) {
                        // statusCode is dropped; only errorMsg reaches showError.
                        if (isAttach) {
                            view.showError(errorMsg);
                        }
                    }
                });
    }
}
