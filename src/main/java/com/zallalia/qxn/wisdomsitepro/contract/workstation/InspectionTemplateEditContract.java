/*
 * Loads one inspection template by id into an InspectionTemplateDetailInfo and saves edits to it.
 * Loading needs only the id, while saving also needs the appType, the name and the item list.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionTemplateDetailInfo;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

import java.util.List;

/**
 * 编辑巡检模版接口
 */
public interface InspectionTemplateEditContract {
    abstract class Presenter extends BasePresenter<View, InspectionModel> {

        public Presenter(View mView, InspectionModel mModel) {
            super(mView, mModel);
        }

        public abstract void getTemplateDetail(String id);

        /**
         * The items list is sent whole, as the complete selection for the template.
         */
        public abstract void editTemplate(String appType, String id, String name, List<String> items);
    }

    interface View extends BaseView {

        void showTemplateDetail(InspectionTemplateDetailInfo data);

        /**
         * Success is signalled without returning the saved template.
         */
        void showEditSuccess();
    }
}
