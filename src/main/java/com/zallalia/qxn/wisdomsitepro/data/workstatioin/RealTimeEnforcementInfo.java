/*
 * Describes one live enforcement device by ID, name and online state. Strings read as "" when
 * absent, and online defaults to false.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 实时执法设备
 */
public class RealTimeEnforcementInfo {
    private String id;//设备ID
    private String name;//设备名称
    private boolean online;//是否在线

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public boolean isOnline() {
        return online;
    }
}
