/*
 * Reads safety-education and safety-briefing records and submits a new briefing, each through one
 * asynchronous SafeModel request. Each method hands the model an anonymous JsonCallback typed to
 * the expected response. The callback routes progress, errors and results to the matching view
 * method. The presenter holds no state of its own beyond the inherited view and model, so the
 * three methods are independent. View calls happen only while isAttach is true.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.SafeDiscloseContract;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.NullEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeEducationDetailInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeTechnologyDetail;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;

import java.util.List;

/**
 * Loads an education or briefing record and adds a briefing, through SafeModel.
 */
public class SafeDisclosePresenter extends SafeDiscloseContract.Presenter {

    public SafeDisclosePresenter(SafeDiscloseContract.View view, SafeModel model) {
        super(view, model);
    }

    @Override
    public void getEducationDetail(String id) {
        // Shows the fetching-data message (获取数据中), as getTechnologyDetail does. The two methods
        // differ only in the model call, the result type and which show method receives the
        // result.
        model.getSafeEduDetail(id, new JsonCallback<ResponseData<SafeEducationDetailInfo>>(new TypeToken<ResponseData<SafeEducationDetailInfo>>() {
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

            // Unlike onStart and onFinish, onError does not call super. It passes msg to the view
            // and drops the code argument.
            @Override
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<SafeEducationDetailInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showEducationDetail(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void getTechnologyDetail(String id) {
        // The TypeToken subclass keeps SafeTechnologyDetail as the runtime result type. The same
        // class also supplies the Person entries that addTechnology sends.
        model.getSafeTechnologyDetail(id, new JsonCallback<ResponseData<SafeTechnologyDetail>>(new TypeToken<ResponseData<SafeTechnologyDetail>>() {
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
            protected void onError(int code, String msg) {
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<SafeTechnologyDetail> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showTechnologyDetail(data.getResult());
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }

    @Override
    public void addTechnology(String projId, String name, String date, String position, String person, String safetyOfficer, int isReport, String info, List<SafeTechnologyDetail.Person> persons, List<FileEntity> files) {
        // All ten values are forwarded in the contract's order with no validation here. isReport
        // is passed as the int it arrives as, and persons and files go to the model as given,
        // including empty lists.
        model.insertSafeTechnology(projId, name, date, position, person, safetyOfficer, isReport, info, persons, files, new JsonCallback<ResponseData<NullEntity>>(new TypeToken<ResponseData<NullEntity>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("提交中...");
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
                if (isAttach) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(ResponseData<NullEntity> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The reply carries only NullEntity, so the view learns that the add
                        // succeeded but receives no id or record for the new briefing.
                        view.showAddSuccess();
                    } else {
                        view.showError(data.getErrmsg());
                    }
                }
            }
        });
    }
}
