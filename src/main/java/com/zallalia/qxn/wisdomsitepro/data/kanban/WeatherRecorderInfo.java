/*
 * Wraps a single recorder account string whose getter returns "" when the field is null.
 */
package com.zallalia.qxn.wisdomsitepro.data.kanban;

public class WeatherRecorderInfo {
    /**
     * 记录日期的记录人
     */
    private String recorderAccount;

    public String getRecorderAccount() {
        return recorderAccount == null ? "" : recorderAccount;
    }

    public void setRecorderAccount(String recorderAccount) {
        this.recorderAccount = recorderAccount;
    }
}
