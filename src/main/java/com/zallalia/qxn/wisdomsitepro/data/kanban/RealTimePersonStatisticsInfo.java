package com.zallalia.qxn.wisdomsitepro.data.kanban;

/**
 * 实时在场人员：某一时刻的在场人数。
 * PresencePersonsChartFragment draws one point per item, in list order, labelled with time.
 */
public class RealTimePersonStatisticsInfo {
    public String time;//时刻，如 08:00
    public int count;//在场人数
}
