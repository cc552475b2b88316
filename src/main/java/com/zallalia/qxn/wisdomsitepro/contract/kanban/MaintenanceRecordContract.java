/*
 * Covers equipment maintenance records through DeviceModel: adding a record, paging through the
 * record list, loading the check items for a type and loading one record's detail. Each presenter
 * request returns nothing and has a View counterpart: showAddMaintenanceSuccess,
 * showMaintenanceList with a PageInfo, showMaintenanceItemList and showMaintenanceDetail. Check
 * items arrive as MaintenanceItemInfo, but addMaintenance takes DetailItemView.Info, so the two
 * item types differ between loading and submitting.
 */
package com.zallalia.qxn.wisdomsitepro.contract.kanban;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.DetailItemView;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.MaintenanceDetail;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.MaintenanceItemInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.MaintenanceListInfo;

import java.util.List;

/**
 * @desc 记录事件
 */
public interface MaintenanceRecordContract {
    interface View extends BaseView {

        /**
         * 维修记录
         *
         * @param pageInfo
         */
        public void showMaintenanceList(PageInfo<MaintenanceListInfo> pageInfo);

        /**
         * 维修事件详情
         *
         * @param maintenanceDetail
         */
        public void showMaintenanceDetail(MaintenanceDetail maintenanceDetail);

        /**
         * Receives the check items for a maintenance type, as requested through
         * getMaintenanceItem.
         */
        public void showMaintenanceItemList(List<MaintenanceItemInfo> list);

        /**
         * Signals only that adding succeeded and carries no id or record.
         */
        public void showAddMaintenanceSuccess();
    }

    /**
     * Status is an int in both addMaintenance and getMaintenanceList, while dates, names and ids
     * are Strings, so the date format is left to callers and implementations rather than fixed by
     * these signatures.
     */
    abstract class Presenter extends BasePresenter<View, DeviceModel> {

        public Presenter(View view, DeviceModel model) {
            super(view, model);
        }

        /**
         * 添加维修记录
         *
         * @param projectId
         * @param equipId
         * @param maintenancePerson
         * @param maintenancePosition
         * @param maintenanceType
         * @param maintenanceStatus
         * @param remark
         * @param maintenanceItemList
         */
        public abstract void addMaintenance(String projectId,
                                            String equipId,
                                            String maintenancePerson,
                                            String maintenancePosition,
                                            String maintenanceType,
                                            int maintenanceStatus,
                                            String remark,
                                            List<DetailItemView.Info> maintenanceItemList);

        /**
         * 维修记录
         *
         * @param projectId      项目id
         * @param startDate
         * @param endDate
         * @param equipName
         * @param operator
         * @param page
         */
        public abstract void getMaintenanceList(String projectId,
                                                String startDate, String endDate,
                                                int status,
                                                String equipName, String operator, int page, int rows);

        /**
         * 获取检查项
         */
        public abstract void getMaintenanceItem(String typeId);

        /**
         * 维修事件详情
         *
         * @param maintenanceId
         */
        public abstract void getMaintenanceDetail(String maintenanceId);



    }
}
