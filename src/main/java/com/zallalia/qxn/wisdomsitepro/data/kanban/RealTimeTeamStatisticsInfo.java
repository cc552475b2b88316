package com.zallalia.qxn.wisdomsitepro.data.kanban;

/**
 * 实时在场班组统计。
 * count is an int, so a missing value reads as 0 and counts as an empty team.
 */
public class RealTimeTeamStatisticsInfo {
    public String teamName;//班组名称
    public int count;//在场人数
}
