/*
 * Holds one chart's figures for a safety or quality view: a type string, three int counters, a
 * list of title strings and a list of integer data. Getters never return null: type falls back to
 * "", and a missing list yields a new empty ArrayList.
 */
package com.zallalia.qxn.wisdomsitepro.data.kanban;

import java.util.ArrayList;
import java.util.List;

public class SafetyQualityChartInfo {
    private String type;
    private int allTimes;//全部次数
    private int unPassTime;//不合格次数
    private int passTimes;//合格次数
    private List<String> titles;
    private List<Integer> data;

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        // Unlike the list setters, this replaces null with "", so the field is non-null after any
        // call to it.
        this.type = type == null ? "" : type;
    }

    public int getAllTimes() {
        return allTimes;
    }

    public void setAllTimes(int allTimes) {
        this.allTimes = allTimes;
    }

    public int getUnPassTime() {
        return unPassTime;
    }

    public void setUnPassTime(int unPassTime) {
        this.unPassTime = unPassTime;
    }

    public int getPassTimes() {
        return passTimes;
    }

    public void setPassTimes(int passTimes) {
        this.passTimes = passTimes;
    }

    public List<String> getTitles() {
        // When titles is null, each call returns a fresh list, so items added to it are not kept;
        // call setTitles to store a list.
        return titles == null ? new ArrayList<>() : titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public List<Integer> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<Integer> data) {
        this.data = data;
    }
}
