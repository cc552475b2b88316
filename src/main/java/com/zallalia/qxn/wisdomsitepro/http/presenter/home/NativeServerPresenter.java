/*
 * Loads one page of servers filtered by province, city and name from HomeModel and passes the
 * resulting PageInfo to a NativeServerContract view. Replies marked unsuccessful and request
 * errors both end in showError, and onFinish hides progress. Every view call waits on isAttach.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.home;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.home.NativeServerContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.NativeServerInfo;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.HomeModel;

public class NativeServerPresenter extends NativeServerContract.Presenter {

    public NativeServerPresenter(NativeServerContract.View view, HomeModel model) {
        super(view, model);
    }

    @Override
    public void getServerList(int page, String province, String city, String serverName) {
        // page, province, city and serverName are passed to the model as given, with no
        // checks here.
        model.getServerList(page, province, city, serverName, new JsonCallback<ResponseData<PageInfo<NativeServerInfo>>>(new TypeToken<ResponseData<PageInfo<NativeServerInfo>>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<PageInfo<NativeServerInfo>> data) {
                if (isAttach) {
                    // The PageInfo wrapper itself goes to the view, not just its list as
                    // AreaPresenter unwraps for its cache; each branch of this braceless if/else
                    // covers exactly one call.
                    if (data.isSuccess())
                        view.showServerList(data.getResult());
                    else
                        view.showError(data.getErrmsg());
                }
            }

            @Override
            protected void onError(int errorCode, String message) {
                if (isAttach) {
                    view.showError(message);
                }
            }

            // Progress is hidden here but never shown by this presenter, since onStart is not
            // overridden.
            @Override
            public void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }
        });
    }

}
