/*
 * Lists the safety officers of a project and department, one page at a time. Each page arrives in
 * showOfficerList as a PageInfo of SecurityOfficerInfo.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SecurityOfficerInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;

/**
 * 安全体系：安全管理人员
 */
public interface SafeSystemContract {
    interface View extends BaseView {
        void showOfficerList(PageInfo<SecurityOfficerInfo> pageInfo);
    }

    abstract class Presenter extends BasePresenter<View, SafeModel> {

        public Presenter(View view, SafeModel model) {
            super(view, model);
        }

        public abstract void getOfficerList(String projId, String deptId, int pageNum, int pageSize);
    }
}
