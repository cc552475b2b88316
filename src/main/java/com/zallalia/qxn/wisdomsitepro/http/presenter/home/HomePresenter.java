/*
 * Fetches the home screen data from HomeModel and hands it to a HomeContract view. The result's
 * payload is shown on success and the error message otherwise, and onFinish hides progress. View
 * calls are made only while isAttach is true.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.home;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.home.HomeContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.HomeInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.HomeModel;

public class HomePresenter extends HomeContract.Presenter {

    public HomePresenter(HomeContract.View view, HomeModel model) {
        super(view, model);
    }

    @Override
    public void getHomeInfo() {
        model.getHomeInfo(new JsonCallback<ResponseData<HomeInfo>>(new TypeToken<ResponseData<HomeInfo>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<HomeInfo> data) {
                if (isAttach) {
                    // isSuccess decides the branch; on a failed reply errmsg is shown and
                    // showHomeUI is not called.
                    if (data.isSuccess()) {
                        view.showHomeUI(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String message) {
                if (isAttach) {
                    view.showError(message);
                }
            }

            // No onStart override exists here, so this presenter never shows progress itself and
            // only hides it.
            @Override
            public void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }
        });
    }

}
