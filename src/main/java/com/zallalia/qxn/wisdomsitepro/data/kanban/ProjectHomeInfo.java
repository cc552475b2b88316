package com.zallalia.qxn.wisdomsitepro.data.kanban;

/**
 * 项目首页信息。
 * Public fields read directly by the kanban screens; percent is parsed as an int there.
 */
public class ProjectHomeInfo {
    public String percent;//工期进度百分比
    public String startDate;//开工日期
    public String remainDay;//剩余天数
    public String endDate;//竣工日期
}
