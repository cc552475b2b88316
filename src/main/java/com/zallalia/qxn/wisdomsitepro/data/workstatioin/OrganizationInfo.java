/*
 * Holds just an organization ID, returned as "" when absent.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 移动执法组织
 */
public class OrganizationInfo {
    private String id;//组织ID

    public String getId() {
        return id == null ? "" : id;
    }
}
