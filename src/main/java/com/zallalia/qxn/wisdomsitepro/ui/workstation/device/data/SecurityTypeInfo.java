package com.zallalia.qxn.wisdomsitepro.ui.workstation.device.data;

/**
 * 安检类型。
 * The getters return fields as stored, so an unset field reads as null.
 */
public class SecurityTypeInfo {
    private String id;
    private String name;//安检类型名称

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
