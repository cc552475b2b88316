package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data;

/**
 * 维保项。
 * The getters return fields as stored, so an unset field reads as null.
 */
public class MaintenanceItemInfo {
    private String value;//维保项名称
    private String code;//维保项编码

    public String getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }
}
