/*
 * Serves safety logs and quality logs through one contract. Every request carries the int type to
 * pick the kind. Lists come back through showLogList, single logs through showLogDetail and saved
 * logs through showAddSuccess.
 */
package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.SafeQualityLogInfo;
import com.zallalia.qxn.wisdomsitepro.model.SafeModel;

import java.util.List;

/**
 * 安全日志、质量日志（type 1 安全，2 质量）
 */
public interface SafeQualityLogContract {
    interface View extends BaseView {
        void showLogList(PageInfo<SafeQualityLogInfo> pageInfo);

        void showLogDetail(SafeQualityLogInfo info);

        void showAddSuccess();
    }

    abstract class Presenter extends BasePresenter<View, SafeModel> {

        public Presenter(View view, SafeModel model) {
            super(view, model);
        }

        public abstract void getLogList(int type, String projId, String keyword, int pageNum, int pageSize);

        /**
         * Needs the type as well as the id, so a caller opening a log from a list must keep the
         * type that list was loaded with.
         */
        public abstract void getLogDetail(int type, String id);

        public abstract void addLog(int type, String projId, String logDate, String weather, String constructionSite, String constructionDynamic, String statusContent, String handleSituation, List<FileEntity> files);
    }
}
