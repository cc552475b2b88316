/*
 * Pairs a check type's display name with its value; both getters give "" when the field is
 * missing.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 巡检检查类型
 */
public class InspectionCheckTypeInfo {
    private String name;//检查类型名称
    private String value;//检查类型值

    public String getName() {
        return name == null ? "" : name;
    }

    public String getValue() {
        return value == null ? "" : value;
    }
}
