/*
 * Retrieves inspection staff message reports page by page for an app type and project, and returns
 * a PageInfo of InspectionMessageInfo to the view.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionMessageInfo;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

/**
 * 巡检人员消息汇报列表接口
 */
public interface InspectionMessageContract {
    abstract class Presenter extends BasePresenter<View, InspectionModel> {

        public Presenter(View mView, InspectionModel mModel) {
            super(mView, mModel);
        }

        /**
         * Unlike InspectionListContract, the caller chooses pageSize as well as pageNum here, and
         * the paging ints come after the string arguments.
         */
        public abstract void getInspectionMessage(String appType,
                                                  String projId, int pageNum, int pageSize);
    }

    interface View extends BaseView {

        void showMessageList(PageInfo<InspectionMessageInfo> data);
    }
}
