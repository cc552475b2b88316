/*
 * Loads one leave application's detail and presents it. getLeaveDetail narrows the generic
 * OAModel.getGeneralDetail call to leave records in two ways: the fixed LEAVE_DETAIL_URL path and
 * the LeaveDetailInfo reply type. The callback shows a loading message, hides it at the end and
 * routes the result or the error text to the view while isAttach holds.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.LeaveDetailContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.LeaveDetailInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

/**
 * Loads one leave application by id and list type from OAModel.LEAVE_DETAIL_URL.
 */
public class LeaveDetailPresenter extends LeaveDetailContract.Presenter {

    public LeaveDetailPresenter(LeaveDetailContract.View view, OAModel model) {
        super(view, model);
    }

    @Override
    public void getLeaveDetail(String id, String type) {
        // The path and the TypeToken must match: the path chooses which record the server returns,
        // and the token chooses the class Gson fills. id and type are forwarded as given.
        model.getGeneralDetail(OAModel.LEAVE_DETAIL_URL, id, type, new JsonCallback<ResponseData<LeaveDetailInfo>>(new TypeToken<ResponseData<LeaveDetailInfo>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("加载中...");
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
            protected void onError(int code, String msg) {
                // A failure reported through this callback shows only msg; code is not used.
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<LeaveDetailInfo> data) {
                if (isAttach) {
                    // A reply with its success flag cleared is treated as a failure and shows
                    // errmsg instead of the detail.
                    if (data.isSuccess()) {
                        view.showDetail(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
