/*
 * Declares the contract for a device list and device detail screen backed by a DeviceModel. The
 * Presenter takes a filtered, paged device query for a project, four paged record queries for one
 * device (maintenance, enter and exit, security and operation), and a single detail lookup by
 * devId. The View has one callback per request. The record item types are nested in
 * DeviceDetailActivity, so this contract depends on that activity class.
 */
package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.DeviceDetailActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.DeviceDetail;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.DeviceListInfo;

public interface DeviceListContract {

    /**
     * Three of the record queries take both projectId and equipId, while the enter and exit query
     * takes only devId, the same key the detail lookup uses.
     */
    abstract class Presenter extends BasePresenter<DeviceListContract.View, DeviceModel> {
        public Presenter(View view, DeviceModel model) {
            super(view, model);
        }

        /**
         * @param projectId
         * @param flowTimeStart
         * @param flowTimeEnd
         * @param flowStatus
         * @param equipName
         * @param pageNum
         */
        public abstract void getDeviceList(String projectId, String flowTimeStart, String flowTimeEnd, int flowStatus,
                                           String equipName, int pageNum, int pageSize);

        /**
         * @param projectId
         * @param currentPage
         * @param pageSize
         */
        public abstract void getDeviceMaintenanceList(String projectId, String equipId, int currentPage, int pageSize);

        /**
         * @param devId
         * @param currentPage
         * @param pageSize
         */
        public abstract void getDeviceEnterExitList(String devId, int currentPage, int pageSize);

        /**
         * @param projectId
         * @param currentPage
         * @param pageSize
         */
        public abstract void getDeviceSecurityList(String projectId, String equipId, int currentPage, int pageSize);

        /**
         * @param projectId
         * @param currentPage
         * @param pageSize
         */
        public abstract void getDeviceOperateListUrl(String projectId, String equipId, int currentPage, int pageSize);

        /**
         * @param devId
         */
        public abstract void getDeviceDetail(String devId);
    }

    interface View extends BaseView {
        /**
         * Answer to getDeviceList. flowStatus, pageNum and pageSize are ints there, not strings.
         */
        void showDeviceList(PageInfo<DeviceListInfo> pageInfo);

        void showDeviceMaintenanceList(PageInfo<DeviceDetailActivity.MaintenanceRecordInfo> pageInfo);

        void showDeviceEnterExitList(PageInfo<DeviceDetailActivity.EnterExitInfo> pageInfo);

        void showDeviceSecurityList(PageInfo<DeviceDetailActivity.SecurityRecordInfo> pageInfo);

        /**
         * The request for these records is named getDeviceOperateListUrl, so a search for the
         * callback's name alone will not find the request side.
         */
        void showDeviceOperateList(PageInfo<DeviceDetailActivity.OperationRecordInfo> pageInfo);

        /**
         * This is the only device callback that receives a single object instead of a PageInfo
         * page.
         */
        void showDeviceDetail(DeviceDetail deviceDetail);

    }
}
