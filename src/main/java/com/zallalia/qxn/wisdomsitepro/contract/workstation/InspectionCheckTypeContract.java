/*
 * Loads inspection check types for one type string through a presenter typed on InspectionModel
 * and delivers them to the view as a List of InspectionCheckTypeInfo.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionCheckTypeInfo;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

import java.util.List;

/**
 * 获取巡检检查项列表
 */
public interface InspectionCheckTypeContract {
    /**
     * Unlike the approval contracts, this presenter is typed on InspectionModel rather than
     * OAModel.
     */
    abstract class Presenter extends BasePresenter<View, InspectionModel> {

        public Presenter(View mView, InspectionModel mModel) {
            super(mView, mModel);
        }

        public abstract void getCheckTypeList(String type);
    }

    interface View extends BaseView {

        void showCheckType(List<InspectionCheckTypeInfo> checkTypes);
    }
}
