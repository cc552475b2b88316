/*
 * Loads the organization structure for a project through a presenter typed on MobileLawModel and
 * hands it to the view as a single OrganizationInfo.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OrganizationInfo;
import com.zallalia.qxn.wisdomsitepro.model.MobileLawModel;

/**
 * 组织机构接口
 */
public interface MobileLawOrganizationContract {
    abstract class Presenter extends BasePresenter<View, MobileLawModel> {

        public Presenter(View mView, MobileLawModel mModel) {
            super(mView, mModel);
        }

        public abstract void getOrganization(String projectId);
    }

    interface View extends BaseView {

        void showOrganization(OrganizationInfo data);
    }
}
