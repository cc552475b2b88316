/*
 * Manages inspection templates for one appType: list them, mark one as default, or delete one. The
 * list arrives as a List of InspectionTemplateInfo. Setting the default and deleting each report
 * success through a no-argument view method.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionTemplateInfo;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

import java.util.List;

/**
 * 巡检模版列表接口
 */
public interface InspectionTemplateContract {
    /**
     * Template operations are all scoped by appType.
     */
    abstract class Presenter extends BasePresenter<View, InspectionModel> {

        public Presenter(View mView, InspectionModel mModel) {
            super(mView, mModel);
        }

        public abstract void getTemplateList(String appType);

        /**
         * Both setting the default and deleting need the appType and the templateId.
         */
        public abstract void setDefaultTemplate(String appType, String templateId);

        public abstract void deleteTemplate(String appType, String templateId);
    }

    interface View extends BaseView {

        void showTemplateList(List<InspectionTemplateInfo> data);

        /**
         * Carries no payload, so updated template data reaches the view only through another
         * getTemplateList call.
         */
        void showSetDefaultSuccess();

        void showDeleteSuccess();
    }
}
