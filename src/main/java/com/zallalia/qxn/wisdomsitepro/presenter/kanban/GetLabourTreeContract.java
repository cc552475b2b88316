/*
 * Declares the view and presenter pair for loading a project's labour person tree through
 * DeviceModel.
 */
package com.zallalia.qxn.wisdomsitepro.presenter.kanban;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.LabourTreeInfo;

import java.util.List;

/**
 * 劳务人员树
 */
public interface GetLabourTreeContract {
    interface View extends BaseView {

        void showLabourPerson(List<LabourTreeInfo> list);
    }

    abstract class Presenter extends BasePresenter<View, DeviceModel> {

        public Presenter(View view, DeviceModel model) {
            super(view, model);
        }

        /**
         * Implementations load the tree for projectId and deliver it through
         * View.showLabourPerson.
         */
        public abstract void getLabourPersonTree(String projectId);
    }
}
