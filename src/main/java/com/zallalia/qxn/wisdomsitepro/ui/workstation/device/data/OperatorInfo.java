package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data;

/**
 * 设备操作人。
 * The getters return fields as stored, so an unset field reads as null.
 */
public class OperatorInfo {
    private String code;//操作人ID
    private String value;//操作人姓名

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
