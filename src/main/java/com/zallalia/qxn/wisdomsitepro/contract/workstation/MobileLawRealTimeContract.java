package com.zallalia.qxn.wisdomsitepro.contract.workstation;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.workstatioin.MobileLawAccountInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.MobileLawVideoInfo;
import com.zallalia.qxn.wisdomsitepro.data.workstatioin.RealTimeEnforcementInfo;
import com.zallalia.qxn.wisdomsitepro.model.MobileLawModel;

import java.util.List;

/**
 * Pairs the mobile-law real-time screen with MobileLawModel. Each Presenter request has one
 * matching View callback.
 */
public interface MobileLawRealTimeContract {
    interface View extends BaseView {

        void showRealTimeList(List<RealTimeEnforcementInfo> list);

        void showAccountInfo(MobileLawAccountInfo info);

        void showVideoInfo(MobileLawVideoInfo info);
    }

    abstract class Presenter extends BasePresenter<View, MobileLawModel> {

        public Presenter(View iView, MobileLawModel model) {
            super(iView, model);
        }

        /**
         * The list and account info are fetched by project ID, and video by camera ID.
         * The answers come back through showRealTimeList, showAccountInfo and showVideoInfo.
         */
        public abstract void getRealTimeList(String projectID);

        public abstract void getAccountInfo(String projId);

        public abstract void getVideoInfo(String cameraId);
    }
}
