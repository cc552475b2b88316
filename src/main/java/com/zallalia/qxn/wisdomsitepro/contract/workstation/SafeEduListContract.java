/*
 * Loads two paged lists for one project within a start and end time: safety education and safety
 * technology. Each request has its own View callback, showSafeEduList or showSafeTechnologyList,
 * and both deliver a PageInfo.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeEduInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeTechnologyInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;

/**
 * 安全教育、安全技术交底列表
 */
public interface SafeEduListContract {
    interface View extends BaseView {

        void showSafeEduList(PageInfo<SafeEduInfo> pageInfo);

        void showSafeTechnologyList(PageInfo<SafeTechnologyInfo> pageInfo);
    }

    abstract class Presenter extends BasePresenter<View, SafeModel> {

        public Presenter(View view, SafeModel model) {
            super(view, model);
        }

        public abstract void getSafeEduList(String projectId, String startTime, String endTime, int pageNum, int pageSize);

        /**
         * Takes exactly the same parameters as getSafeEduList; its page comes back through
         * showSafeTechnologyList.
         */
        public abstract void getSafeEdeTechnologyList(String projectId, String startTime, String endTime, int pageNum,
                                                      int pageSize);
    }
}
