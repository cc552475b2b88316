/*
 * Holds one electronic-signature entry: department, name, account and status, all as strings.
 * Getters and setters both map null to an empty string, so the getters never return null and the
 * fields hold an empty string after a null is set.
 */
package com.zallalia.qxn.wisdomsitepro.data;

/**
 * @remark: 电子签名信息
 */
public class SignWorkerInfo {
    private String deptName;
    private String mayUseName;
    private String mayUseAccunt;
    /**
     * Status is free text here; this class defines no set of allowed values.
     */
    private String status;

    public String getDeptName() {
        return deptName == null ? "" : deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName == null ? "" : deptName;
    }

    public String getMayUseName() {
        return mayUseName == null ? "" : mayUseName;
    }

    public void setMayUseName(String mayUseName) {
        this.mayUseName = mayUseName == null ? "" : mayUseName;
    }

    public String getMayUseAccunt() {
        return mayUseAccunt == null ? "" : mayUseAccunt;
    }

    public void setMayUseAccunt(String mayUseAccunt) {
        this.mayUseAccunt = mayUseAccunt == null ? "" : mayUseAccunt;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }
}
