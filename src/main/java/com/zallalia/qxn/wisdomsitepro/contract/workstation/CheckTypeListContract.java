/*
 * Couples a presenter that requests the approval types of a group within a project with a view
 * that receives them as a List of CheckTypeInfo through showList.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckTypeInfo;
import com.zallalia.qxn.wisdomsitepro.model.OAModel;

import java.util.List;

/**
 * 审批类型列表接口
 */
public interface CheckTypeListContract {

    /**
     * Loads the approval types of one group for one project.
     */
    abstract class Presenter extends BasePresenter<View, OAModel> {

        public Presenter(View mView, OAModel mModel) {
            super(mView, mModel);
        }

        public abstract void pullCheckTypeList(String group, String projectId);
    }

    interface View extends BaseView {

        void showList(List<CheckTypeInfo> data);
    }
}
