/*
 * Declares a single-request contract over a ContactsModel. The Presenter's examNum takes only a
 * project id, and the View's showExamNum receives an ExceedNumInfo object.
 */
package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.ExceedNumInfo;
import com.zallalia.qxn.wisdomsitepro.model.ContactsModel;

public interface ExamNumContract {

    abstract class Presenter extends BasePresenter<ExamNumContract.View, ContactsModel> {
        public Presenter(ExamNumContract.View view, ContactsModel model) {
            super(view, model);
        }

        //约束人员数量
        public abstract void examNum(String projId);
    }

    interface View extends BaseView {
        /**
         * Delivers the ExceedNumInfo for the projId passed to examNum.
         */
        void showExamNum(ExceedNumInfo exceedNumInfo);
    }
}
