/*
 * Holds the hazard counts for one activity, split into general, bigger and major levels, together
 * with the activity name. The counts are ints, so a missing value reads as 0 rather than null.
 * getActionName returns an empty string in place of null.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star.adapter;

/**
 * 隐患趋势
 */
public class TrendInfo {
    /**
     * actionName : 夏季安全隐患排查月活动
     * generalHiddenDanger : 1
     * biggerHiddenDanger : 2
     * majorHiddenDanger : 3
     */

    private String actionName;
    private int generalHiddenDanger;
    private int biggerHiddenDanger;
    private int majorHiddenDanger;

    public String getActionName() {
        return actionName == null ? "" : actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public int getGeneralHiddenDanger() {
        return generalHiddenDanger;
    }

    public void setGeneralHiddenDanger(int generalHiddenDanger) {
        this.generalHiddenDanger = generalHiddenDanger;
    }

    public int getBiggerHiddenDanger() {
        return biggerHiddenDanger;
    }

    public void setBiggerHiddenDanger(int biggerHiddenDanger) {
        this.biggerHiddenDanger = biggerHiddenDanger;
    }

    public int getMajorHiddenDanger() {
        return majorHiddenDanger;
    }

    public void setMajorHiddenDanger(int majorHiddenDanger) {
        this.majorHiddenDanger = majorHiddenDanger;
    }
}
