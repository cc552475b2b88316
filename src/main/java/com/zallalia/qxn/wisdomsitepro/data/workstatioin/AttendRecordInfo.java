package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 劳务人员考勤记录
 */
public class AttendRecordInfo {
    public String id;
    public String personId;//劳务人员ID
    public String personName;
    public String teamName;//班组
    public String workType;//工种
    public String attendDate;//考勤日期
    public String inTime;//进场时间
    public String outTime;//出场时间
}
