package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.CheckInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;

/**
 * 安全检查、质量检查列表
 */
public interface CheckListContract {
    interface View extends BaseView {

        void showSafeCheckList(PageInfo<CheckInfo> pageInfo);

        void showQualityCheckList(PageInfo<CheckInfo> pageInfo);
    }

    /**
     * Presenter on SafeModel for the paged safety and quality check lists. The two requests take
     * the same filters, and each answers through its own view callback with a PageInfo of
     * CheckInfo.
     */
    abstract class Presenter extends BasePresenter<View, SafeModel> {

        public Presenter(View view, SafeModel model) {
            super(view, model);
        }

        /**
         * Filters by object name, by a time range given as two texts, and by task status; page and
         * limit select which page is returned.
         */
        public abstract void getSafeCheckList(String objName, int page, int limit, String timeLimit1,
                                              String timeLimit2, String taskStatus, boolean isShowProgress);

        public abstract void getQualityCheckList(String objName, int page, int limit, String timeLimit1,
                                                 String timeLimit2, String taskStatus, boolean isShowProgress);
    }
}
