package com.zallalia.qxn.wisdomsitepro.data.kanban;

/**
 * 环境统计。
 * Handed whole to EnvironmentDataChartFragment.showData; no caller reads a member of it.
 */
public class EnvironmentStatisticsInfo {
}
