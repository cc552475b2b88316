/*
 * Holds a date and the four per-period weather codes as ints, without the temperature, wind or
 * remark fields of WeatherDayInfo2. getWeatherDate returns "" for null, and the int codes read 0
 * when unset, the same as a real code 0.
 */
package com.zallalia.qxn.wisdomsitepro.data.kanban;

public class WeatherIconInfo {
    private String weatherDate;//天气日期
    private int weatherOne;//第一时段天气代码 编号参照文档
    private int weatherTwo;//第二时段天气代码 编号参照文档
    private int weatherThree;//第三时段天气代码 编号参照文档
    private int weatherFour;//第四时段天气代码 编号参照文档

    public String getWeatherDate() {
        return weatherDate == null ? "" : weatherDate;
    }

    public void setWeatherDate(String weatherDate) {
        this.weatherDate = weatherDate;
    }

    public int getWeatherOne() {
        return weatherOne;
    }

    /**
     * Setters store codes as given, with no range check.
     */
    public void setWeatherOne(int weatherOne) {
        this.weatherOne = weatherOne;
    }

    public int getWeatherTwo() {
        return weatherTwo;
    }

    public void setWeatherTwo(int weatherTwo) {
        this.weatherTwo = weatherTwo;
    }

    public int getWeatherThree() {
        return weatherThree;
    }

    public void setWeatherThree(int weatherThree) {
        this.weatherThree = weatherThree;
    }

    public int getWeatherFour() {
        return weatherFour;
    }

    public void setWeatherFour(int weatherFour) {
        this.weatherFour = weatherFour;
    }
}
