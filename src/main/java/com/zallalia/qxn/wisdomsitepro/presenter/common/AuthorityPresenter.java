/*
 * Requests a role's module authorities through UserModel.getAuthority and relays the outcome to
 * the AuthorityContract view. The anonymous JsonCallback shows a progress message in onStart and
 * hides it in onFinish. A response whose isSuccess is true passes its result list to
 * showAuthority, while a failed response or a call to onError goes to showError. Every view call
 * is guarded by isAttach, so a callback that arrives after the view has detached changes nothing
 * on screen.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.common;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.common.AuthorityContract;
import com.zallalia.qxn.wisdomsitepro.data.common.AuthorityInfo;
import com.zallalia.qxn.wisdomsitepro.model.UserModel;

import java.util.List;

/**
 * Loads the module authorities of a role through UserModel.
 */
public class AuthorityPresenter extends AuthorityContract.Presenter {

    public AuthorityPresenter(AuthorityContract.View view, UserModel model) {
        super(view, model);
    }

    @Override
    public void getAuthority(String roleId, String userId) {
        // The anonymous TypeToken subclass keeps the generic type
        // ResponseData<List<AuthorityInfo>> available at runtime, so Gson can parse the response
        // into it.
        model.getAuthority(roleId, userId,
                new JsonCallback<ResponseData<List<AuthorityInfo>>>(new TypeToken<ResponseData<List<AuthorityInfo>>>() {
                }) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isAttach)
                            view.showProgress("获取数据中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isAttach)
                            view.hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData<List<AuthorityInfo>> response) {
                        if (isAttach) {
                            if (response.isSuccess()) {
                                view.showAuthority(response.getResult());
                            } else {
                                view.showError(response.getErrmsg());
                            }
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        // errorCode is not used; only the message reaches the view.
                        if (isAttach)
                            view.showError(msg);
                    }
                });
    }
}
