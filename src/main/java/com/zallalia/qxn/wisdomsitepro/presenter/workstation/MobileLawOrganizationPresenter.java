/*
 * Fetches organization info for one project through MobileLawModel and passes it to the view. A
 * progress message opens in onStart and closes in onFinish; a failed reply or an error shows a
 * message instead.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.MobileLawOrganizationContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OrganizationInfo;
import com.zallalia.qxn.wisdomsitepro.model.MobileLawModel;

import java.util.HashMap;

public class MobileLawOrganizationPresenter extends MobileLawOrganizationContract.Presenter {

    /**
     * Being public and static, one map is shared by every instance and by any other class. HashMap
     * is unsynchronized, so access from more than one thread needs outside locking.
     */
    public static final HashMap<String, OrganizationInfo> hashMap = new HashMap<>();

    public MobileLawOrganizationPresenter(MobileLawOrganizationContract.View view, MobileLawModel model) {
        super(view, model);
    }

    @Override
    public void getOrganization(String projId) {
        // projId passes through unchecked, and as in the other callbacks, each view call waits on
        // isAttach so a late reply is dropped.
        model.getOrganization(projId, new JsonCallback<ResponseData<OrganizationInfo>>(
                new TypeToken<ResponseData<OrganizationInfo>>() {
                }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("获取数据中...");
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
            protected void onError(int statusCode, String errorMsg) {
                if (isAttach) {
                    view.showError(errorMsg);
                }
            }

            @Override
            public void onSuccess(ResponseData<OrganizationInfo> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        view.showOrganization(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }
}
