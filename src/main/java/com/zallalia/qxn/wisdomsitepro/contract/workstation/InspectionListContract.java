/*
 * Lists inspections a page at a time: the presenter takes the page number, a project id and two
 * filter strings, and the view receives a PageInfo of InspectionListInfo.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.InspectionListInfo;
import com.zallalia.qxn.wisdomsitepro.model.InspectionModel;

/**
 * 巡检列表接口
 */
public interface InspectionListContract {

    /**
     * projectId scopes the query here, whereas the paged approval list contracts take no project
     * argument.
     */
    abstract class Presenter extends BasePresenter<View, InspectionModel> {

        public Presenter(View mView, InspectionModel mModel) {
            super(mView, mModel);
        }

        /**
         * status and content are plain strings, sent as the caller gives them.
         */
        public abstract void getInspectionList(int pageNum, String projectId,  String status, String content);
    }

    interface View extends BaseView {

        void showInspectionList(PageInfo<InspectionListInfo> data);
    }
}
