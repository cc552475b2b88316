package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 楼栋。
 * Public fields read by SafeProtectionAdapter.
 */
public class BuildingInfo {
    public String buildName;//楼栋名称
    public int floors;//楼层数
}
