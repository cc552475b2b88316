/*
 * Holds one construction log: project, log number, date, weather, wind, temperature, emergency,
 * production and quality notes, all kept as strings. Every field has a setter and a getter, and
 * each getter returns "" for null. A log built by a parser or filled field by field with setters
 * therefore never returns a null string.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 施工日志详情。String getters return "" for null.
 */
public class ConstructLogDetail {
    /**
     * Pictures are tied to the log through this same value, so changing it with setId also changes
     * which images the log points to.
     */
    private String id;//日志ID，也是图片的关联ID
    private String projName;//项目名称
    private String number;//日志编号
    private String recordDate;//日期
    private String weather;//天气
    private String windLevel;//风力
    private String temperature;//气温
    /**
     * getEmergency returns "" both when the field was never set and when no emergency was
     * recorded, so the two cases cannot be told apart.
     */
    private String emergency;//突发事件，空为无
    private String production;//生产情况
    private String quality;//质量安全情况

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * A setter may store null; the matching getter still returns "", so setId(null) followed by
     * getId() yields "".
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getProjName() {
        return projName == null ? "" : projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public String getNumber() {
        return number == null ? "" : number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRecordDate() {
        return recordDate == null ? "" : recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getWeather() {
        return weather == null ? "" : weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWindLevel() {
        return windLevel == null ? "" : windLevel;
    }

    public void setWindLevel(String windLevel) {
        this.windLevel = windLevel;
    }

    /**
     * Temperature is free text, so a value like "25℃" is kept exactly as given and not checked.
     */
    public String getTemperature() {
        return temperature == null ? "" : temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getEmergency() {
        return emergency == null ? "" : emergency;
    }

    public void setEmergency(String emergency) {
        this.emergency = emergency;
    }

    public String getProduction() {
        return production == null ? "" : production;
    }

    public void setProduction(String production) {
        this.production = production;
    }

    public String getQuality() {
        return quality == null ? "" : quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }
}
