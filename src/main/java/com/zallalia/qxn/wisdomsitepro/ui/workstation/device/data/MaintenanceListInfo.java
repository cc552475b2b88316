package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data;

/**
 * 维保记录列表项。
 * The getters return fields as stored, so an unset field reads as null.
 */
public class MaintenanceListInfo {
    private String id;
    private String equipName;//设备名称
    private String maintenanceStatus;//"1"完成 "2"未完成 "3"其他
    private String equipCode;//设备编号
    private String maintenanceTime;//维保时间
    private String maintenancePerson;//维保人员
    private String maintenanceType;//维保类型

    public String getId() {
        return id;
    }

    public String getEquipName() {
        return equipName;
    }

    public String getMaintenanceStatus() {
        return maintenanceStatus;
    }

    public String getEquipCode() {
        return equipCode;
    }

    public String getMaintenanceTime() {
        return maintenanceTime;
    }

    public String getMaintenancePerson() {
        return maintenancePerson;
    }

    public String getMaintenanceType() {
        return maintenanceType;
    }
}
