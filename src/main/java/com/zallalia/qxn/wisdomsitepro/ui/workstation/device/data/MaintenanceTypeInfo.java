package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data;

/**
 * 维保类型。
 * The getters return fields as stored, so an unset field reads as null.
 */
public class MaintenanceTypeInfo {
    private String code;//类型编码
    private String value;//类型名称

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
