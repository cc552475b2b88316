package com.lanlelio.v2.bean;

/**
 * Body of a track query: a user's positions between two UTC times.
 */
public class QueryTrackParam {
    private int userId;
    private String beginDate;
    private String endDate;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
