package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.SignModel;

public interface ShareSignContract {

    /**
     * businessType and auditType are String codes, and userId is a single String per call.
     */
    abstract class Presenter extends BasePresenter<View, SignModel> {
        public Presenter(View view, SignModel model) {
            super(view, model);
        }

        /**
         * 分享签章
         * @param projectId    项目id
         * @param businessType 业务类型 1特种设备 2 重大危险源 3隐患 4病虫害信息 5 高处作业信息 6眼镜互保 7监护信息 8 交底信息 9 防护措施 10人员教育
         * @param businessId   业务信息id
         * @param auditType    1:审核人员 2:抄送人员
         * @param userId       选择的人员
         */
        public abstract void shareSign(String projectId, String businessType, String businessId, String auditType, String userId);
    }

    interface View extends BaseView {
        /**
         * No result data is passed back to the view.
         */
        void showShareResult();
    }
}
