/*
 * Loads the logged-in user's profile through PersonalModel, stores it in the app caches and then
 * shows it on UserInfoContract.View. On a successful reply the result is written to UserCache and
 * its type to UserInfoCache. Only then is it passed to showUserInfo. Failures and transport errors
 * go to showError; onStart does nothing, while onFinish hides progress.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.mine;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.cache.UserCache;
import com.zallalia.qxn.wisdomsitepro.cache.UserInfoCache;
import com.zallalia.qxn.wisdomsitepro.http.contract.mine.UserInfoContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.UserInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.PersonalModel;

public class UserInfoPresenter extends UserInfoContract.Presenter {

    public UserInfoPresenter(UserInfoContract.View view, PersonalModel model) {
        super(view, model);
    }

    @Override
    public void queryUser() {
        model.queryUser(new JsonCallback<ResponseData<UserInfo>>(new TypeToken<ResponseData<UserInfo>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<UserInfo> t) {
                if (isAttach) {
                    if (t.isSuccess()) {
                        // Caching runs before the view call, so anything read from UserCache or
                        // the saved user type during showUserInfo already reflects this reply.
                        // Because this sits inside the isAttach check, a reply that arrives while
                        // it is false is not cached either.
                        UserCache.setUserInfo(t.getResult());
                        UserInfoCache.saveUserType(t.getResult().getType());
                        view.showUserInfo(t.getResult());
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
            public void onStart() {
                if (isAttach) {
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
