/*
 * Loads log messages page by page through ApplicationModel. getLogMessage takes the project, a
 * type string and the page position. The page arrives in showLogMessage as a PageInfo of
 * LogMessageInfo, whose total counts every page.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.LogMessageInfo;
import com.zallalia.qxn.wisdomsitepro.model.ApplicationModel;

/**
 * 日志消息列表接口
 */
public interface LogMessageContract {
    interface View extends BaseView {

        void showLogMessage(PageInfo<LogMessageInfo> pageInfo);
    }

    abstract class Presenter extends BasePresenter<View, ApplicationModel> {

        public Presenter(View view, ApplicationModel model) {
            super(view, model);
        }

        /**
         * @param type "" (all), construction_log, security_log or quality_log
         */
        public abstract void getLogMessage(String projectId, String type, int pageNum, int pageSize);
    }
}
