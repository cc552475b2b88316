/*
 * Serves the safety-education and safety-technology briefing screens on SafeModel. Two detail
 * requests by id answer through showEducationDetail and showTechnologyDetail. addTechnology
 * submits a new technology briefing and answers with showAddSuccess.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeEducationDetailInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeTechnologyDetail;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;

import java.util.List;

/**
 * 安全教育、安全技术交底的详情及新增交底
 */
public interface SafeDiscloseContract {
    interface View extends BaseView {
        void showEducationDetail(SafeEducationDetailInfo info);

        void showTechnologyDetail(SafeTechnologyDetail detail);

        void showAddSuccess();
    }

    abstract class Presenter extends BasePresenter<View, SafeModel> {

        public Presenter(View view, SafeModel model) {
            super(view, model);
        }

        public abstract void getEducationDetail(String id);

        public abstract void getTechnologyDetail(String id);

        /**
         * isReport is an int rather than a boolean. persons uses the Person type nested in
         * SafeTechnologyDetail, so the submitted people list has the same shape as the one in a
         * returned detail.
         */
        public abstract void addTechnology(String projId, String name, String date, String position, String person, String safetyOfficer, int isReport, String info, List<SafeTechnologyDetail.Person> persons, List<FileEntity> files);
    }
}
