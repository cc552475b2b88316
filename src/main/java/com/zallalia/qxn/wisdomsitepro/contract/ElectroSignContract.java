package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.ElectroSignInfo;
import com.zallalia.qxn.wisdomsitepro.data.SignWorkerInfo;
import com.zallalia.qxn.wisdomsitepro.model.SignModel;

import java.util.List;

public interface ElectroSignContract {

    /**
     * businessType is passed as a String code. 0 is listed only for getSignWorker, not for
     * getSignInfo.
     */
    abstract class Presenter extends BasePresenter<View, SignModel> {
        public Presenter(View view, SignModel model) {
            super(view, model);
        }

        /**
         * Takes the buyer's account, the member's mayUseAccount and the projId. Its counterpart
         * showForbiddenResult carries no data.
         */
        public abstract void forbiddenSignWorker(String buyAccount, String mayUseAccount, String projId);

        /**
         * 获取业务下所有人员
         *
         * @param projectId    项目id
         * @param businessType 业务类型 0 全部记录 1特种设备 2 重大危险源 3隐患 4病虫害信息 5 高处作业信息 6眼镜互保 7监护信息 8 交底信息 9 防护措施 10人员教育
         */
        public abstract void getSignWorker(String projectId, String businessType);

        /**
         * 获取业务信息
         *
         * @param projectId    项目id
         * @param businessType 业务类型 1特种设备 2 重大危险源 3隐患 4病虫害信息 5 高处作业信息 6眼镜互保 7监护信息 8 交底信息 9 防护措施 10人员教育
         */
        public abstract void getSignInfo(String projectId, String businessType);

    }

    interface View extends BaseView {
        void showForbiddenResult();

        /**
         * Plain list, not a page: getSignWorker takes no paging arguments.
         */
        void showSignWorker(List<SignWorkerInfo> list);

        void showSignInfo(ElectroSignInfo info);
    }
}
