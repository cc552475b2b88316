package com.zallalia.qxn.wisdomsitepro.data.kanban;

/**
 * 环境统计：最近一次的环境监测值。
 * The values are strings as the monitor reports them; EnvironmentDataChartFragment draws those that
 * parse as numbers.
 */
public class EnvironmentStatisticsInfo {
    public String pm25;//PM2.5（μg/m³）
    public String pm10;//PM10（μg/m³）
    public String noise;//噪音（dB）
    public String temperature;//温度（℃）
    public String humidity;//湿度（%）
    public String windSpeed;//风速（m/s）
    public String monitorTime;//监测时间
}
