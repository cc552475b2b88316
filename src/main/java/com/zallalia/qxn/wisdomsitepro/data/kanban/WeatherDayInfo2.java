/*
 * Holds one day's weather: a date, four per-period weather codes as ints, morning and afternoon
 * temperature and wind strings, and remark, rain and calendar strings. Every String getter returns
 * "" instead of null, so the fields can be shown one by one without null checks, and the int codes
 * read 0 when never set. Setters store values as given, null included.
 */
package com.zallalia.qxn.wisdomsitepro.data.kanban;

public class WeatherDayInfo2 {

    private String weatherDate;//天气日期
    /**
     * The int defaults to 0, so an unset code cannot be told apart from a real code 0.
     */
    private int weatherOne;//第一时段天气代码 编号参照文档
    private int weatherTwo;//第二时段天气代码 编号参照文档
    private int weatherThree;//第三时段天气代码 编号参照文档
    private int weatherFour;//第四时段天气代码 编号参照文档
    /**
     * Temperature and wind are kept as strings, so no unit handling or number parsing happens
     * here.
     */
    private String temperatureAm;//气温前
    private String temperaturePm;//气温后
    private String windPowerAm;//风力前
    private String windPowerPm;//风力后
    private String remarks;
    private String rainMember;
    private String calendar;

    public String getWeatherDate() {
        return weatherDate == null ? "" : weatherDate;
    }

    public void setWeatherDate(String weatherDate) {
        this.weatherDate = weatherDate;
    }

    public int getWeatherOne() {
        return weatherOne;
    }

    public int getWeatherTwo() {
        return weatherTwo;
    }

    public void setWeatherTwo(int weatherTwo) {
        this.weatherTwo = weatherTwo;
    }

    public void setWeatherOne(int weatherOne) {
        this.weatherOne = weatherOne;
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

    public String getTemperatureAm() {
        return temperatureAm == null ? "" : temperatureAm;
    }

    public void setTemperatureAm(String temperatureAm) {
        this.temperatureAm = temperatureAm;
    }

    public String getTemperaturePm() {
        return temperaturePm == null ? "" : temperaturePm;
    }

    public void setTemperaturePm(String temperaturePm) {
        this.temperaturePm = temperaturePm;
    }

    public String getWindPowerAm() {
        return windPowerAm == null ? "" : windPowerAm;
    }

    public void setWindPowerAm(String windPowerAm) {
        this.windPowerAm = windPowerAm;
    }

    public String getWindPowerPm() {
        return windPowerPm == null ? "" : windPowerPm;
    }

    public void setWindPowerPm(String windPowerPm) {
        this.windPowerPm = windPowerPm;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCalendar() {
        return calendar == null ? "" : calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public String getRainMember() {
        return rainMember == null ? "" : rainMember;
    }

    public void setRainMember(String rainMember) {
        this.rainMember = rainMember;
    }
}
