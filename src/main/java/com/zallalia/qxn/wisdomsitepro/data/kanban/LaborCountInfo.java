package com.zallalia.qxn.wisdomsitepro.data.kanban;

/**
 * 劳务人数统计。
 * Public fields that the kanban screen only appends to labels, so a missing value shows as "null".
 */
public class LaborCountInfo {
    public String todayAttendance;//出勤工人数
    public String dutyPerson;//在岗工人数
    public String todayRate;//今日工人出勤率
    public String sceneTeam;//现场班组
    public String nonRealName;//未实名工人数
    public String registeredCount;//在册工人总数
    public String totalUser;//总人数
    public String managerUser;//管理人员
    public String owner;//业主
    public String supervisor;//监理
    public String actualCount;//现场工人
    public String visitor;//访客
}
