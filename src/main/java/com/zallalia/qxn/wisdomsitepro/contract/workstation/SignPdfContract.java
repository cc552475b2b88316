/*
 * Pairs a View with a SignModel-backed Presenter that requests a signed PDF by notice id.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.SignModel;

/**
 * 签章PDF
 */
public interface SignPdfContract {
    interface View extends BaseView {

        /**
         * The result arrives as a plain string, not a typed object.
         */
        void showSignPdf(String result);
    }

    abstract class Presenter extends BasePresenter<View, SignModel> {

        public Presenter(View iView, SignModel model) {
            super(iView, model);
        }

        public abstract void getSignPdf(String noticeId);
    }
}
