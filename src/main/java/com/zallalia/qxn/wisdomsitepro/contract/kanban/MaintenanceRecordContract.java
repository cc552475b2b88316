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
         * Filled by getMaintenanceItem(typeId). These are the selectable check items for a new
         * record.
         */
        public void showMaintenanceItemList(List<MaintenanceItemInfo> list);

        /**
         * Carries no data, so the created record is not returned through this callback.
         */
        public void showAddMaintenanceSuccess();
    }

    /**
     * getMaintenanceList takes result as an int and paging as page and rows.
     * SecurityCheckContract.getSecurityList takes its result as a String. addMaintenance sends
     * items as DetailItemView.Info, the same type addSecurity uses. Several adjacent String
     * parameters mean swapped arguments still compile.
     */
    abstract class Presenter extends BasePresenter<View, DeviceModel> {

        public Presenter(View view, DeviceModel model) {
            super(view, model);
        }

        /**
         * 添加维修记录
         *
         * @param projectId
         * @param deviceTypeId
         * @param deviceLedgerId
         * @param operatorId
         * @param maintenanceTime
         * @param maintenanceType
         * @param remark
         * @param maintenanceItemList
         */
        public abstract void addMaintenance(String projectId,
                                            String deviceTypeId,
                                            String deviceLedgerId,
                                            String operatorId,
                                            String maintenanceTime,
                                            int maintenanceType,
                                            String remark,
                                            List<DetailItemView.Info> maintenanceItemList);

        /**
         * 维修记录
         *
         * @param projectId      项目id
         * @param deviceTypeId   设备类型id
         * @param deviceLedgerId 设备名称id
         * @param start
         * @param end
         * @param page
         */
        public abstract void getMaintenanceList(String projectId,
                                                String deviceTypeId, String deviceLedgerId,
                                                int result,
                                                String start, String end, int page, int rows);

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
