package com.zallalia.qxn.wisdomsitepro.contract.kanban;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.data.common.PageInfo;
import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.DetailItemView;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.SecurityCheckListInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.SecurityDetail;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.SecurityItemInfo;

import java.util.List;

/**
 * @desc 安全检查
 */
public interface SecurityCheckContract {
    interface View extends BaseView {

        /**
         * 安全列表
         *
         * @param pageInfo
         */
        public void showSecurityList(PageInfo<SecurityCheckListInfo> pageInfo);

        /**
         * 安全详情
         *
         * @param securityDetail
         */
        public void showSecurityDetail(SecurityDetail securityDetail);

        /**
         * Filled by getSecurityItemList(securityTypeId). These are the check items offered when
         * adding a record.
         */
        public void showSecurityItemList(List<SecurityItemInfo> list);

        /**
         * Carries no data, so the created check is not returned through this callback.
         */
        public void showAddSecurityCheckSuccess();
    }

    /**
     * addSecurity passes securityStatus and securityTypeName as strings and items as
     * DetailItemView.Info. getSecurityList places operatStartTime and operatEndTime before
     * securityStatus, and securityStatus is a String here but an int in getMaintenanceList. With
     * many adjacent String parameters, a swapped argument compiles without error.
     */
    abstract class Presenter extends BasePresenter<View, DeviceModel> {

        public Presenter(View view, DeviceModel model) {
            super(view, model);
        }

        /**
         * @param projectId
         * @param equipId
         * @param maintenancePerson
         * @param checkPersonId
         * @param securityPosition
         * @param securityTypeName
         * @param securityStatus
         * @param remark
         * @param securityList
         */
        public abstract void addSecurity(String projectId,
                                         String equipId,
                                         String maintenancePerson,
                                         String checkPersonId,
                                         String securityPosition,
                                         String securityTypeName,
                                         String securityStatus,
                                         String remark,
                                         List<DetailItemView.Info> securityList );

        /**
         * 安全列表
         *
         * @param projectId      项目id
         * @param operatStartTime
         * @param operatEndTime
         * @param pageIndex
         * @param pageSize
         */
        public abstract void getSecurityList(String projectId,
                                             String operatStartTime, String operatEndTime,
                                             String securityStatus, String equipName,
                                             String userName, int pageIndex, int pageSize);

        /**
         * @param securityId
         */
        public abstract void getSecurityDetail(String securityId);

        /**
         * 获取检查项
         *
         * @param securityTypeId
         */
        public abstract void getSecurityItemList(String securityTypeId);


    }
}
