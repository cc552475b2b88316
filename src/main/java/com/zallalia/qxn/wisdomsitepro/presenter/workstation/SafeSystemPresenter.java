/*
 * Requests one page of safety officers for a project and department through SafeModel. It hands
 * the returned PageInfo to showOfficerList, or an error message to showError. The caller chooses
 * the page with pageNum and pageSize on each call. View updates are skipped while isAttach is
 * false.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeSystemContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SecurityOfficerInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;

/**
 * Pages through the safety officers of a department (all when deptId is "").
 */
public class SafeSystemPresenter extends SafeSystemContract.Presenter {

    public SafeSystemPresenter(SafeSystemContract.View view, SafeModel model) {
        super(view, model);
    }

    @Override
    public void getOfficerList(String projId, String deptId, int pageNum, int pageSize) {
        model.getOfficerList(projId, deptId, pageNum, pageSize, new JsonCallback<ResponseData<PageInfo<SecurityOfficerInfo>>>(new TypeToken<ResponseData<PageInfo<SecurityOfficerInfo>>>() {
        }) {
            // There is no onStart override, so nothing is shown when the request begins.
            // hideProgress still runs on finish.
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<SecurityOfficerInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The full PageInfo reply is passed on as received, so any page handling
                        // happens in the view.
                        view.showOfficerList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
