package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 塔吊实时数据
 */
public class TowerCraneInfo {
    public String name;//塔吊名称
    public String cardNo;//司机卡号
    public String time;//数据时间
    public String operateTime;//运行时长
    public float angle;//回转角度，度
    public float amplitude;//幅度，米
    public float armLength;//大臂长度，米
    public String height;//高度
    public String weight;//吊重
    public String moment;//力矩百分比
    public String windSpeed;//风速
    public String obliquity;//倾角
}
