package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

import java.util.List;

public interface TaskInsertContract {
    interface View extends BaseView {

        void showTaskInsertSuccess();
    }

    abstract class Presenter extends BasePresenter<View, OAModel> {

        public Presenter(View iView, OAModel model) {
            super(iView, model);
        }

        /**
         * Executors and copied users are lists of user numbers. Files go as FileEntity objects and
         * dates as strings.
         */
        public abstract void insertTask(String userId, String deptId, String taskContent, String startDate,
                                        String endDate, List<FileEntity> files,
                                        List<String> executorUserNo, List<String> copyUserNo);
    }
}
