/*
 * Requests one page of general apply records through OAModel at "/general/list", filtered by
 * status and type, and hands the parsed PageInfo<ApplyCommonInfo> to view.showList. There is no
 * onStart override, so nothing here shows progress when the load begins. onFinish still calls
 * hideProgress, so any progress the view shows for this load is dismissed when it ends.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.GeneralListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ApplyCommonInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

public class GeneralListPresenter extends GeneralListContract.Presenter {
    public GeneralListPresenter(GeneralListContract.View view, OAModel model) {
        super(view, model);
    }

    @Override
    public void pullGeneralList(int pageNum, String status, String type) {
        // pageNum is forwarded unchanged, so whether pages count from 0 or 1 is decided by the
        // model and server.
        model.pullGeneralList("/general/list", pageNum, status, type, new JsonCallback<ResponseData<PageInfo<ApplyCommonInfo>>>(new TypeToken<ResponseData<PageInfo<ApplyCommonInfo>>>() {
        }) {

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<ApplyCommonInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showList(data.getResult());
                    } else {
                        // A response with isSuccess() false and the onError path both go to
                        // showError, so the view receives the same call for a server rejection and
                        // a request error.
                        view.showError(data.getErrmsg());
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                if (isAttach) {
                    view.showError(errorMsg);
                }
            }
        });
    }
}
