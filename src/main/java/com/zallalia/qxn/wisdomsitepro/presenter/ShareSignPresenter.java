/*
 * Sends a share request naming the buying account, the accounts, name and department to share
 * with, and the project, then reports the outcome to the view. showShareResult takes no data, so
 * only the reply's success flag and errmsg are read. Failures of either kind go to showError. A
 * progress message is shown in onStart and hidden in onFinish, each only while isAttach is true.
 */
package com.zallalia.qxn.wisdomsitepro.presenter;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.ShareSignContract;
import com.zallalia.qxn.wisdomsitepro.model.SignModel;

public class ShareSignPresenter extends ShareSignContract.Presenter {

    public ShareSignPresenter(ShareSignContract.View view, SignModel model) {
        super(view, model);
    }

    @Override
    public void shareSign(String buyAccount, String mayUseAccounts, String mayUseName, String deptName, String projId) {
        model.shareSign(buyAccount, mayUseAccounts, mayUseName, deptName, projId,
                new JsonCallback<ResponseData>(new TypeToken<ResponseData>() {
                }) {
                    @Override
                    public void onSuccess(ResponseData response) {
                        if (isAttach) {
                            if (response.isSuccess()) {
                                view.showShareResult();
                            } else {
                                view.showError(response.getErrmsg());
                            }
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        if (isAttach)
                            view.showError(msg);
                    }

                    @Override
                    public void onStart() {
                        if (isAttach)
                            view.showProgress("正在分配中...");
                    }

                    @Override
                    public void onFinish() {
                        if (isAttach)
                            view.hideProgress();
                    }
                });
    }
}
