/*
 * Declares the contract between an enterprise platform screen and its presenter, which is built
 * over the same ApplyPlatformModel type as the goods-management contract. The Presenter takes an
 * application-state query and two paged list queries, and each of the three carries a userAccount.
 * The View receives an ApplyPlatformStateInfo, or a PageInfo of SoftwareHardwareInfo or of
 * NativeServApplyInfo.
 */
package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.ApplyPlatformStateInfo;
import com.zallalia.qxn.wisdomsitepro.data.SoftwareHardwareInfo;
import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.http.data.info.NativeServApplyInfo;
import com.zallalia.qxn.wisdomsitepro.model.ApplyPlatformModel;

public interface ApplyPlatformContract {
    abstract class Presenter extends BasePresenter<View, ApplyPlatformModel> {
        public Presenter(View view, ApplyPlatformModel model) {
            super(view, model);
        }

        /**
         * 企业平台申请审核状态
         * @param userAccount
         */
        public abstract void getApplyState(String userAccount);

        /**
         * @param page
         * @param limit
         * @param serviceType
         */
        public abstract void getSoftwareHardWareList(int page, int limit, int serviceType,String userAccount);

        /**
         * @param pageNum
         * @param pageSize
         * @param userAccount
         */
        public abstract void getServiceProviderList(int pageNum, int pageSize, String userAccount);
    }

    interface View extends BaseView {
        void showApplyPlatformState(ApplyPlatformStateInfo info);

        /**
         * The paging arguments are named differently across requests (page and limit for software
         * and hardware, pageNum and pageSize for providers), but both lists come back wrapped in
         * PageInfo.
         */
        void showSoftWareHardWareList(PageInfo<SoftwareHardwareInfo> pageInfo);

        void showServiceProviderList(PageInfo<NativeServApplyInfo> pageInfo);
    }
}
