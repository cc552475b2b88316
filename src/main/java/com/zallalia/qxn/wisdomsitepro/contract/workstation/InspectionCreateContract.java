/*
 * Serves creating or editing an inspection. The presenter can load a default template by appType,
 * submit a raw HashMap body, and fetch an existing inspection by id. The view has a callback for
 * each result, and creation is answered with a PublishResultInfo.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionCheckItemInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionDetailInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.PublishResultInfo;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

import java.util.HashMap;
import java.util.List;

/**
 * 创建/编辑巡检接口
 */
public interface InspectionCreateContract {
    abstract class Presenter extends BasePresenter<View, InspectionModel> {

        public Presenter(View mView, InspectionModel mModel) {
            super(mView, mModel);
        }

        public abstract void getDefaultTemplate(String appType);

        /**
         * body is a raw HashMap, so its keys and values are not type-checked at compile time.
         */
        public abstract void createInspection(HashMap body);

        public abstract void getInspectionDetail(String inspectionId);
    }

    interface View extends BaseView {

        /**
         * Along with the template items, the view receives a createType string.
         */
        void showDefaultTemplate(List<InspectionCheckItemInfo> data, String createType);

        void showCreateSuccess(PublishResultInfo data);

        void showInspectionDetail(InspectionDetailInfo data);
    }
}
