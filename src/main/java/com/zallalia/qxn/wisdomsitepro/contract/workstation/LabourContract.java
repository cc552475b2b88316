/*
 * Groups three labour requests on LabourModel, each answered by its own View callback.
 * getAttendList pairs with showAttendList and getPayrollList with showPayrollList; both are paged
 * by pageNum and pageSize and return a PageInfo. getPersonDetail pairs with showPersonDetail.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.AttendRecordInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.LaborPersonDetail;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.PayrollInfo;
import com.zallalia.qxn.wisdomsitepro.model.LabourModel;

/**
 * 劳务管理：考勤记录、工资单、劳务人员详情
 */
public interface LabourContract {
    interface View extends BaseView {
        void showAttendList(PageInfo<AttendRecordInfo> pageInfo);

        void showPayrollList(PageInfo<PayrollInfo> pageInfo);

        void showPersonDetail(LaborPersonDetail detail);
    }

    abstract class Presenter extends BasePresenter<View, LabourModel> {

        public Presenter(View view, LabourModel model) {
            super(view, model);
        }

        public abstract void getAttendList(String projId, int pageNum, int pageSize);

        /**
         * Besides the project and page, the payroll request takes personName and payMonth as
         * strings; the attendance request takes only the project and page.
         */
        public abstract void getPayrollList(String projId, String personName, String payMonth, int pageNum, int pageSize);

        /**
         * Takes a single id and answers with one LaborPersonDetail, not a page.
         */
        public abstract void getPersonDetail(String id);
    }
}
