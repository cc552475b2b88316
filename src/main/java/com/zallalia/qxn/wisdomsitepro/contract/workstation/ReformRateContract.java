/*
 * Pairs a View with an InspectionModel-backed Presenter for two write actions on an inspection
 * record: adjusting its reform rate and deleting it by id. Neither View callback carries data, so
 * each one only signals completion.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

/**
 * @Description: 隐患整改率接口
 */
public interface ReformRateContract {
    interface View extends BaseView {

        void showAdjustSuccess();

        /**
         * Takes no arguments, so the View is not told which record was removed.
         */
        void deleteInspectionSuccess();
    }

    abstract class Presenter extends BasePresenter<View, InspectionModel> {

        public Presenter(View iView, InspectionModel model) {
            super(iView, model);
        }

        /**
         * reformRate is an int, while deleteInspectionById below takes a string id.
         */
        public abstract void adjustReformRate(String id, int reformRate);

        public abstract void deleteInspectionById(String id);
    }
}
