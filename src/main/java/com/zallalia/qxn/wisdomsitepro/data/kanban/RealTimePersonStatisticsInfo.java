package com.zallalia.qxn.wisdomsitepro.data.kanban;

/**
 * 实时在场人员。
 * A list of these goes whole to PresencePersonsChartFragment.showData; no caller reads a member of
 * it.
 */
public class RealTimePersonStatisticsInfo {
}
