package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data;

/**
 * 特种设备列表项。
 * The getters return fields as stored, so an unset field reads as null.
 */
public class DeviceListInfo {
    private String id;//设备ID
    private String name;//设备名称
    private int flowStatus;//1进场 2退场
    private String code;//设备编号
    private String flowTime;//新增设备时间

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getFlowStatus() {
        return flowStatus;
    }

    public String getCode() {
        return code;
    }

    public String getFlowTime() {
        return flowTime;
    }
}
