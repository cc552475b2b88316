package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.OATaskInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

public interface TaskListContract {
    interface View extends BaseView {
        void showTaskList(PageInfo<OATaskInfo> pageInfo);
    }

    abstract class Presenter extends BasePresenter<View, OAModel> {

        public Presenter(View iView, OAModel model) {
            super(iView, model);
        }

        /**
         * taskStatus is a string while userRole, pageNum and pageSize are ints. Results come back
         * one page at a time as PageInfo.
         */
        public abstract void getTaskList(String projectId, int userRole, String userAccount, String listType, String taskStatus,
                                         int pageNum, int pageSize);
    }
}
