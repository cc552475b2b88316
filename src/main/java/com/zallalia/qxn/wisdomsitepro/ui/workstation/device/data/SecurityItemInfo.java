package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data;

/**
 * 安检项。
 * Listed through SecurityCheckContract.View.showSecurityItemList; AddSecurityCheckActivity shows
 * one DetailItemView per item. The getters return fields as stored.
 */
public class SecurityItemInfo {
    private String value;//安检项名称
    private String code;//安检项编码

    public String getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }
}
