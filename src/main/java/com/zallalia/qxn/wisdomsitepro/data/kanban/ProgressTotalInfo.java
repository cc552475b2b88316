package com.zallalia.qxn.wisdomsitepro.data.kanban;

/**
 * 各机楼总进度。
 * rate is a fraction, e.g. 0.256 for 25.6%.
 */
public class ProgressTotalInfo {
    private String name;//完成/进行中/逾期/未开始
    private int num;//个数
    private double rate;//占比，小数

    public String getName() {
        return name == null ? "" : name;
    }

    public int getNum() {
        return num;
    }

    public double getRate() {
        return rate;
    }
}
