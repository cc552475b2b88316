/*
 * Holds the detail of one maintenance record as a plain data object: the equipment's name, code,
 * model and entry state, the record's status, type and construction position, a remark, and a list
 * of per-item results in the nested Item. The class has no setters and no constructor arguments,
 * so a filled instance depends on whatever writes its private fields; callers only read it.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data;

import java.util.List;

/**
 * 维保详情。
 * The getters return fields as stored, so an unset field reads as null.
 */
public class MaintenanceDetail {
    private String equipName;//设备名称
    private String flowStatus;//进场/退场
    private String equipCode;//编号
    private String equipModel;//型号/规格
    /**
     * A String code, so compare it with equals("1") or equals("2"); == on Strings tests identity,
     * not value.
     */
    private String maintenanceStatus;//"1"完成 "2"未完成 其他
    private String maintenanceType;//维保类型
    private String maintenancePosition;//施工部位
    private String remark;//备注
    /**
     * May be null when nothing was stored; iterate only after a null check.
     */
    private List<Item> maintenanceRecordList;//维保项

    public String getEquipName() {
        return equipName;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public String getEquipCode() {
        return equipCode;
    }

    public String getEquipModel() {
        return equipModel;
    }

    public String getMaintenanceStatus() {
        return maintenanceStatus;
    }

    public String getMaintenanceType() {
        return maintenanceType;
    }

    public String getMaintenancePosition() {
        return maintenancePosition;
    }

    public String getRemark() {
        return remark;
    }

    public List<Item> getMaintenanceRecordList() {
        return maintenanceRecordList;
    }

    /**
     * 一个检查项的结果
     */
    public static class Item {
        private String name;//检查项名称
        /**
         * Only the exact string "1" counts as passed; null, "0" or any other value reads as
         * failed.
         */
        private String status;//"1"合格 其他不合格
        private String info;//详情

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getInfo() {
            return info;
        }
    }
}
