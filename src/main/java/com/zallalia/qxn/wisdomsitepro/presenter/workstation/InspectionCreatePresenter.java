/*
 * Drives the inspection creation screen through InspectionModel with three independent requests:
 * loading a default template for an app type, submitting a new inspection, and loading an existing
 * inspection's detail. Each request shows its own progress text on start and hides it on finish. A
 * failed response's errmsg, or the error callback's message, goes to view.showError. Only
 * getDefaultTemplate reshapes data before the view sees it, while the other two pass the parsed
 * result straight through. Every view call is guarded by isAttach, and none of the lifecycle
 * overrides call super.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.workstation;

import cdsp.android.http.JsonCallback;
import cdsp.android.http.ResponseData;

import com.google.gson.reflect.TypeToken;
import com.zallalia.qxn.wisdomsitepro.contract.workstation.InspectionCreateContract;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionCheckItemInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionDetailInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionTemplateDetailInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.PublishResultInfo;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 巡检项创建 P 层
 */

public class InspectionCreatePresenter extends InspectionCreateContract.Presenter {

    public InspectionCreatePresenter(InspectionCreateContract.View view, InspectionModel model) {
        super(view, model);
    }

    /**
     * Fetches the default template for appType and turns its plain check item names into
     * InspectionCheckItemInfo entries for the view.
     */
    @Override
    public void getDefaultTemplate(String appType) {
        model.getDefaultTemplate(appType, new JsonCallback<ResponseData<InspectionTemplateDetailInfo>>(
                new TypeToken<ResponseData<InspectionTemplateDetailInfo>>() {
                }) {

            @Override
            public void onSuccess(ResponseData<InspectionTemplateDetailInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // A new list is built for each response, so each call hands the view its
                        // own list.
                        List<InspectionCheckItemInfo> list = new ArrayList<>();
                        InspectionTemplateDetailInfo templateDetailInfo = data.getResult();
                        // Each check name becomes one item whose order is its 1-based position, so
                        // three names yield items ordered 1, 2 and 3. An empty name list sends an
                        // empty item list to the view. The loop reads getCheckItemInfoList() from
                        // the result on each pass, so a success response is expected to carry a
                        // result with that list.
                        for (int i = 0; i < templateDetailInfo.getCheckItemInfoList().size(); i++) {
                            InspectionCheckItemInfo checkItemInfo = new InspectionCheckItemInfo();
                            checkItemInfo.setCheckName(templateDetailInfo.getCheckItemInfoList().get(i));
                            checkItemInfo.setOrder(i + 1);
                            // Each item starts with an empty, non-null sub-item list, so the view
                            // receives a list for every item, never null.
                            checkItemInfo.setSubItems(new ArrayList<>());
                            list.add(checkItemInfo);
                        }
                        // getModleName() from the template is passed along with the built items.
                        view.showDefaultTemplate(list, templateDetailInfo.getModleName());
                    } else {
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

            @Override
            public void onStart() {
                if (isAttach) {
                    view.showProgress("正在加载中...");
                }
            }

            @Override
            public void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }
        });
    }

    @Override
    public void createInspection(HashMap params) {
        model.createInspection(params, new JsonCallback<ResponseData<PublishResultInfo>>(
                new TypeToken<ResponseData<PublishResultInfo>>() {
                }) {

            @Override
            public void onSuccess(ResponseData<PublishResultInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showCreateSuccess(data.getResult());
                    } else {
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

            @Override
            public void onStart() {
                if (isAttach) {
                    // The submission uses "正在操作中..." as its progress text, unlike the "正在加载中..."
                    // used by the two fetches.
                    view.showProgress("正在操作中...");
                }
            }

            @Override
            public void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }
        });
    }

    @Override
    public void getInspectionDetail(String checkId) {
        // checkId selects the inspection to load. The parsed InspectionDetailInfo goes to
        // showInspectionDetail without any reshaping.
        model.getInspectionDetail(checkId, new JsonCallback<ResponseData<InspectionDetailInfo>>(
                new TypeToken<ResponseData<InspectionDetailInfo>>() {
                }) {

            @Override
            public void onSuccess(ResponseData<InspectionDetailInfo> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showInspectionDetail(data.getResult());
                    } else {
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

            @Override
            public void onStart() {
                if (isAttach) {
                    view.showProgress("正在加载中...");
                }
            }

            @Override
            public void onFinish() {
                if (isAttach) {
                    view.hideProgress();
                }
            }
        });
    }
}
