/*
 * Declares option lookups for the device screens, backed by DeviceModel. Each of the four request
 * methods takes a projectId, and getSecurityType also takes a typeId. None returns a value, and
 * each has a matching View method that receives a list of options, maintenance types, security
 * types or operators. The View depends on the OptionInfo type nested in
 * DeviceOptionChooseActivity.
 */
package com.zallalia.qxn.wisdomsitepro.contract.kanban;

import cdsp.android.presenter.BasePresenter;
import cdsp.android.ui.base.BaseView;

import com.zallalia.qxn.wisdomsitepro.model.DeviceModel;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.DeviceOptionChooseActivity;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.MaintenanceTypeInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.OperatorInfo;
import com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data.SecurityTypeInfo;

import java.util.List;

public interface DeviceOptionContract {

    interface View extends BaseView {

        /**
         * Receives the type nested in DeviceOptionChooseActivity, so changing that class's
         * OptionInfo changes this contract.
         */
        public void showDeviceOptionList(List<DeviceOptionChooseActivity.OptionInfo> list);

        /**
         * 维修类型
         *
         * @param list
         */
        public void showMaintenanceTypeList(List<MaintenanceTypeInfo> list);

        /**
         * Counterpart of getSecurityType, whose results depend on both the project id and the type
         * id.
         */
        public void showSecurityTypeList(List<SecurityTypeInfo> list);

        public void showOperatorList(List<OperatorInfo> list);
    }

    abstract class Presenter extends BasePresenter<View, DeviceModel> {

        public Presenter(View view, DeviceModel model) {
            super(view, model);
        }

        /**
         * 机楼
         *
         * @param projectId
         */
        public abstract void getDeviceOptionList(String projectId);

        /**
         * 维修类型
         */
        public abstract void getMaintenanceType(String projectId);

        /**
         * 获取检查项
         *
         * @param projectId 项目id
         * @param typeId    子类型id
         */
        public abstract void getSecurityType(String projectId, String typeId);

        /**
         * 司机列表
         * @param projectId
         */
        public abstract void getOperatorList(String projectId);
    }
}
