/*
 * Serves the real-time enforcement screen with three independent reads from MobileLawModel:
 * real-time enforcement entries for a project, video info for one id, and account info for a
 * project. Each callback parses into its own ResponseData type and sends the result to its own
 * view method, or sends an error message instead. Nothing reaches the view once isAttach is false.
 * None of the three opens progress in onStart; each only hides it in onFinish, and the presenter
 * holds no state between calls.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.MobileLawRealTimeContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.MobileLawAccountInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.MobileLawVideoInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.RealTimeEnforcementInfo;
import com.zallalia.qxn.wisdomsitepro.model.MobileLawModel;

import java.util.List;

public class MobileLawRealTimePresenter extends MobileLawRealTimeContract.Presenter {
    public MobileLawRealTimePresenter(MobileLawRealTimeContract.View view, MobileLawModel model) {
        super(view, model);
    }

    @Override
    public void getRealTimeList(String projId) {
        // Because the result is a List, the TypeToken spells out
        // ResponseData<List<RealTimeEnforcementInfo>> so Gson builds RealTimeEnforcementInfo
        // elements rather than generic maps. The list goes to the view with no check for null or
        // empty.
        model.getRealTimeList(projId, new JsonCallback<ResponseData<List<RealTimeEnforcementInfo>>>(new TypeToken<ResponseData<List<RealTimeEnforcementInfo>>>() {
        }) {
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
            public void onSuccess(ResponseData<List<RealTimeEnforcementInfo>> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        view.showRealTimeList(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getVideoInfo(String id) {
        // Keyed by a single id rather than a project; the parsed MobileLawVideoInfo goes straight
        // to showVideoInfo.
        model.getVideoInfo(id, new JsonCallback<ResponseData<MobileLawVideoInfo>>(
                new TypeToken<ResponseData<MobileLawVideoInfo>>() {
                }) {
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
            public void onSuccess(ResponseData<MobileLawVideoInfo> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        view.showVideoInfo(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getAccountInfo(String projId) {
        // Uses the same projId key as getRealTimeList, but it is a separate request, and nothing
        // here orders its reply against that one.
        model.getAccountInfo(projId, new JsonCallback<ResponseData<MobileLawAccountInfo>>(
                new TypeToken<ResponseData<MobileLawAccountInfo>>() {
                }) {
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
            public void onSuccess(ResponseData<MobileLawAccountInfo> responseData) {
                if (isAttach) {
                    if (responseData.isSuccess()) {
                        view.showAccountInfo(responseData.getResult());
                    } else {
                        view.showError(responseData.getErrmsg());
                    }
                }
            }
        });
    }
}
