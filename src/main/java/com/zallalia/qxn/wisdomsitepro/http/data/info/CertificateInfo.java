/*
 * Carries two integer flags, isCert and isInfo, with plain getters and setters. Both stay 0 until
 * set.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

public class CertificateInfo {
    /**
     * 证书 status
     */
    private int isCert;
    private int isInfo;

    public int getIsCert() {
        return isCert;
    }

    public void setIsCert(int isCert) {
        this.isCert = isCert;
    }

    public int getIsInfo() {
        return isInfo;
    }

    public void setIsInfo(int isInfo) {
        this.isInfo = isInfo;
    }
}
