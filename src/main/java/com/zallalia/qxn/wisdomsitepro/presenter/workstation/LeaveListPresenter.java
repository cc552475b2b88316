/*
 * Fetches one page of leave applications for the list screen. pullLeaveList calls
 * OAModel.pullGeneralList with the literal path "/leave/list", the page number, status and type,
 * and a JsonCallback that parses ResponseData<PageInfo<ApplyLeaveInfo>>. The callback hides
 * progress at the end and shows either the page or an error, only while isAttach holds.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.LeaveListContract;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ApplyLeaveInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * Fetches one page of leave applications for a status and list type from "/leave/list".
 */
public class LeaveListPresenter extends LeaveListContract.Presenter {

    public LeaveListPresenter(LeaveListContract.View view, OAModel model) {
        super(view, model);
    }

    @Override
    public void pullLeaveList(int pageNum, String status, String type) {
        // No page size is passed from here, and pageNum, status and type are forwarded unchanged.
        // The path literal must name the list that ApplyLeaveInfo describes.
        model.pullGeneralList("/leave/list", pageNum, status, type, new JsonCallback<ResponseData<PageInfo<ApplyLeaveInfo>>>(new TypeToken<ResponseData<PageInfo<ApplyLeaveInfo>>>() {
        }) {
            // There is no onStart override, so no progress message is shown at start; hideProgress
            // still runs in onFinish.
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
            public void onSuccess(ResponseData<PageInfo<ApplyLeaveInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The whole PageInfo goes to showList, but only when the success flag is
                        // set. Otherwise errmsg is shown.
                        view.showList(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
