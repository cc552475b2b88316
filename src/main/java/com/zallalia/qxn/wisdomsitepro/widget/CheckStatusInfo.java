package com.zallalia.qxn.wisdomsitepro.widget;

/**
 * One row of CheckStatusWindow: the status code sent as a filter and its label.
 */
public class CheckStatusInfo {

    private String id;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
