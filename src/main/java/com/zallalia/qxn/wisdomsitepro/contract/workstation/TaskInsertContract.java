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
         * partUserAccounts and spUserAccounts are lists of user ids. Files go as FileEntity objects
         * and the end time as a string.
         */
        public abstract void insertTask(String id, String projectId, String name, String taskDescribe,
                                        String endTime, List<FileEntity> files,
                                        List<String> partUserAccounts, List<String> spUserAccounts);
    }
}
