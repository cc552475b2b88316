package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

import java.util.List;

public interface ReportInsertContract {
    abstract class Presenter extends BasePresenter<View, OAModel> {
        public Presenter(View view, OAModel model) {
            super(view, model);
        }

        /**
         * Receivers go in selectedMember as strings, and attachments go separately in files,
         * both in one call.
         */
        public abstract void insertReport(String projectId, String title, String content, List<String> selectedMember, List<FileEntity> files);
    }

    interface View extends BaseView {
        /**
         * Carries no data, so the view learns only that the insert succeeded.
         */
        void showReportInsertSuccess();
    }
}
