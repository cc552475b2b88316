package com.zallalia.qxn.wisdomsitepro.contract;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.DeviceDetailActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.DeviceDetail;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.DeviceListInfo;

/**
 * One presenter serves both the device list and the per-device record lists. Each get call has a
 * show method on View.
 */
public interface DeviceListContract {

    /**
     * Paging types differ between calls: getDeviceList takes currentPage and pageSize as String,
     * while the record lists take int, so callers must convert.
     */
    abstract class Presenter extends BasePresenter<DeviceListContract.View, DeviceModel> {
        public Presenter(View view, DeviceModel model) {
            super(view, model);
        }

        /**
         * @param currentPage
         * @param pageSize
         * @param keyWord
         * @param devType
         * @param comId
         * @param devStatus   0 闲置  1 工作 2 故障 3 退场
         */
        public abstract void getDeviceList(String currentPage, String pageSize, String keyWord, int devType,
                                           String comId, int devStatus, int state);

        /**
         * @param devId
         * @param currentPage
         * @param pageSize
         */
        public abstract void getDeviceMaintenanceList(String devId, String state, int currentPage, int pageSize);

        /**
         * @param devId
         * @param currentPage
         * @param pageSize
         */
        public abstract void getDeviceEnterExitList(String devId, int currentPage, int pageSize);

        /**
         * @param devId
         * @param currentPage
         * @param pageSize
         */
        public abstract void getDeviceSecurityList(String devId, String comId, int currentPage, int pageSize);

        /**
         * @param devId
         * @param currentPage
         * @param pageSize
         */
        public abstract void getDeviceOperateListUrl(String devId, String comId, int currentPage, int pageSize);

        /**
         * @param devId
         */
        public abstract void getDeviceDetail(String devId);
    }

    interface View extends BaseView {
        /**
         * Answer to getDeviceList. devStatus and state are int codes there, not strings.
         */
        void showDeviceList(PageInfo<DeviceListInfo> pageInfo);

        /**
         * The record types are nested in DeviceDetailActivity, so this contract depends on that
         * activity class.
         */
        void showDeviceMaintenanceList(PageInfo<DeviceDetailActivity.MaintenanceRecordInfo> pageInfo);

        void showDeviceEnterExitList(PageInfo<DeviceDetailActivity.EnterExitInfo> pageInfo);

        void showDeviceSecurityList(PageInfo<DeviceDetailActivity.SecurityRecordInfo> pageInfo);

        /**
         * Answers getDeviceOperateListUrl, despite the different name.
         */
        void showDeviceOperateList(PageInfo<DeviceDetailActivity.OperationRecordInfo> pageInfo);

        /**
         * Not paged: getDeviceDetail takes only devId.
         */
        void showDeviceDetail(DeviceDetail deviceDetail);

    }
}
