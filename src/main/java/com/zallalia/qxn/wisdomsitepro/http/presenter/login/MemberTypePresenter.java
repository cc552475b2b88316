/*
 * Fetches the member type through the login model and passes the MemberTypeInfo result to
 * dealMemberType, or shows the server's errmsg or the transport error message. Both callbacks are
 * ignored while isAttach is false, and no progress is shown for this request.
 */
package com.zallalia.qxn.wisdomsitepro.http.presenter.login;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.http.contract.login.MemberTypeContract;
import com.zallalia.qxn.wisdomsitepro.http.data.info.MemberTypeInfo;
import com.zallalia.qxn.wisdomsitepro.http.model.LoginModel;

public class MemberTypePresenter extends MemberTypeContract.Presenter {

    public MemberTypePresenter(MemberTypeContract.View view, LoginModel model) {
        super(view, model);
    }

    @Override
    public void queryMemberType() {
        model.queryMemberType(new JsonCallback<ResponseData<MemberTypeInfo>>(new TypeToken<ResponseData<MemberTypeInfo>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<MemberTypeInfo> data) {
                if (isAttach) {
                    // Only an isSuccess reply reaches dealMemberType. errcode is not inspected, so
                    // every failed reply ends in showError.
                    if (data.isSuccess()) {
                        view.dealMemberType(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int code, String message) {
                if (isAttach) {
                    view.showError(message);
                }
            }
        });
    }

}
