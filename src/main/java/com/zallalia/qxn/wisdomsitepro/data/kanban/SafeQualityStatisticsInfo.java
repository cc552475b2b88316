package com.zallalia.qxn.wisdomsitepro.data.kanban;

/**
 * 安全质量统计。
 * The kanban screens only null-check it; no caller reads a member of it.
 */
public class SafeQualityStatisticsInfo {
}
