/*
 * Holds three strings, dfxData, dfxPwd and signer, as getter/setter pairs. Setters store "" in
 * place of null and getters do the same for unset fields, so callers always get a non-null string.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

public class SignCAInfo {
    private String dfxData;
    private String dfxPwd;
    private String signer;

    public String getDfxData() {
        return dfxData == null ? "" : dfxData;
    }

    public void setDfxData(String dfxData) {
        this.dfxData = dfxData == null ? "" : dfxData;
    }

    public String getDfxPwd() {
        return dfxPwd == null ? "" : dfxPwd;
    }

    public void setDfxPwd(String dfxPwd) {
        this.dfxPwd = dfxPwd == null ? "" : dfxPwd;
    }

    public String getSigner() {
        return signer == null ? "" : signer;
    }

    public void setSigner(String signer) {
        this.signer = signer == null ? "" : signer;
    }
}
