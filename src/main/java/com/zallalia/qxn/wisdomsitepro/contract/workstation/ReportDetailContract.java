/*
 * Pairs a report-detail View with an OAModel-backed Presenter for three actions on one report:
 * loading it, posting a dynamic entry and cancelling it. Only showReportDetail carries data.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OAReportDetail;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

public interface ReportDetailContract {
    interface View extends BaseView {

        void showReportDetail(OAReportDetail detail);

        void showReportDynamicSuccess();

        void showCancelReportSuccess();
    }

    abstract class Presenter extends BasePresenter<View, OAModel> {

        public Presenter(View iView, OAModel model) {
            super(iView, model);
        }

        public abstract void getReportDetail(String id);

        /**
         * sendId is the sender's account and relId the report's id. No files are sent.
         */
        public abstract void addReportDynamic(String projectId, String content, String sendId, String relId);

        /**
         * Takes the report id and the acting user's id, both strings, so the compiler cannot catch
         * a swap.
         */
        public abstract void cancelReport(String id, String userId);
    }
}
