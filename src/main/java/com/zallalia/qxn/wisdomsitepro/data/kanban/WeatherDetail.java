/*
 * Carries one day's site log: weather codes, temperatures and wind as strings, remark text, four
 * equipment status fields, attached files, an overdue flag and worker and submission counts. Gson
 * maps four counts from JSON keys that differ from the field names: trueNum, unSubmit, shouldNum
 * and constructionNum. Getters never return null, but the fallback depends on the group: id, date,
 * weather, temperature, wind and member total give "", the four counts give "0", remarks and
 * equipment fields give a single space, and file gives a new empty list.
 */
package com.zallalia.qxn.wisdomsitepro.data.kanban;

import com.google.gson.annotations.SerializedName;
import com.zallalia.qxn.wisdomsitepro.data.common.FileEntity;

import java.util.ArrayList;
import java.util.List;

public class WeatherDetail {
    private String id;
    private String weatherDate;//天气日期
    /**
     * Codes are strings here, while WeatherDayInfo2 and WeatherIconInfo hold them as ints, so
     * moving a value between them needs Integer parsing, and the "" fallback would not parse.
     */
    private String weatherOne;//第一时段天气代码 编号参照文档
    private String weatherTwo;//第二时段天气代码 编号参照文档
    private String weatherThree;//第三时段天气代码 编号参照文档
    private String weatherFour;//第四时段天气代码 编号参照文档
    private String temperatureAm;//气温前
    private String temperaturePm;//气温后
    private String windPowerAm;//风力前
    private String windPowerPm;//风力后
    private String remarks;//备注信息
    private String towerCraneAbnormal;//塔吊有无异常
    private String elevatorAbnormal;//升降梯有无异常
    private String concreteAbnormal;//砼有无异常
    private String steelProductsAbnormal;//钢构件有无异常
    private List<FileEntity> file;
    /**
     * Reads 0 when the JSON omits it.
     */
    private int isOverTime;//是否逾期提交日志
    /**
     * Gson fills this from the annotation key, not the field name, so renaming the field keeps the
     * JSON mapping but changing the annotation breaks it.
     */
    @SerializedName(value = "trueNum")
    private String labourTrueArrive;//生产人员实到人数
    @SerializedName(value = "unSubmit")
    private String logNoSubmit;//未提交人数信息
    /**
     * Has no annotation, so Gson matches it by field name, and its getter falls back to "" rather
     * than "0".
     */
    private String projMemberTotal;//项目劳务人员总数 应到人数
    @SerializedName("shouldNum")
    private String labourShouldArrive;//生产人员应到人数
    @SerializedName("constructionNum")
    private String logSubmit;//已提交人数信息

    public String getProjMemberTotal() {
        return projMemberTotal == null ? "" : projMemberTotal;
    }

    public void setProjMemberTotal(String projMemberTotal) {
        this.projMemberTotal = projMemberTotal;
    }

    /**
     * Returns "0" on null so the count can be shown or parsed without a null check; a non-null
     * value is passed through unchecked, numeric or not.
     */
    public String getLabourShouldArrive() {
        return labourShouldArrive == null ? "0" : labourShouldArrive;
    }

    public void setLabourShouldArrive(String labourShouldArrive) {
        this.labourShouldArrive = labourShouldArrive;
    }

    public String getLabourTrueArrive() {
        return labourTrueArrive == null ? "0" : labourTrueArrive;
    }

    public void setLabourTrueArrive(String labourTrueArrive) {
        this.labourTrueArrive = labourTrueArrive;
    }

    public String getLogSubmit() {
        return this.logSubmit == null ? "0" : logSubmit;
    }

    public void setLogSubmit(String logSubmit) {
        this.logSubmit = logSubmit;
    }

    public String getLogNoSubmit() {
        return this.logNoSubmit == null ? "0" : logNoSubmit;
    }

    public void setLogNoSubmit(String logNoSubmit) {
        this.logNoSubmit = logNoSubmit;
    }

    /**
     * A missing list yields a fresh empty ArrayList each call, so adding to it attaches nothing;
     * use setFile.
     */
    public List<FileEntity> getFile() {
        return file == null ? new ArrayList<>() : file;
    }

    public void setFile(List<FileEntity> file) {
        this.file = file;
    }

    public int getIsOverTime() {
        return isOverTime;
    }

    public void setIsOverTime(int isOverTime) {
        this.isOverTime = isOverTime;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWeatherDate() {
        return weatherDate == null ? "" : weatherDate;
    }

    public void setWeatherDate(String weatherDate) {
        this.weatherDate = weatherDate;
    }

    public String getWeatherOne() {
        return weatherOne == null ? "" : weatherOne;
    }

    public void setWeatherOne(String weatherOne) {
        this.weatherOne = weatherOne;
    }

    public String getWeatherTwo() {
        return weatherTwo == null ? "" : weatherTwo;
    }

    public void setWeatherTwo(String weatherTwo) {
        this.weatherTwo = weatherTwo;
    }

    public String getWeatherThree() {
        return weatherThree == null ? "" : weatherThree;
    }

    public void setWeatherThree(String weatherThree) {
        this.weatherThree = weatherThree;
    }

    public String getWeatherFour() {
        return weatherFour == null ? "" : weatherFour;
    }

    public void setWeatherFour(String weatherFour) {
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

    /**
     * Falls back to a single space rather than "", so the returned text is never empty; setRemarks
     * still stores null as given.
     */
    public String getRemarks() {
        return remarks == null ? " " : remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Same single-space fallback for each equipment field; stored values pass through unchanged,
     * with no mapping of codes to text.
     */
    public String getTowerCraneAbnormal() {
        return towerCraneAbnormal == null ? " " : towerCraneAbnormal;
    }

    public void setTowerCraneAbnormal(String towerCraneAbnormal) {
        this.towerCraneAbnormal = towerCraneAbnormal;
    }

    public String getElevatorAbnormal() {
        return elevatorAbnormal == null ? " " : elevatorAbnormal;
    }

    public void setElevatorAbnormal(String elevatorAbnormal) {
        this.elevatorAbnormal = elevatorAbnormal;
    }

    public String getConcreteAbnormal() {
        return concreteAbnormal == null ? " " : concreteAbnormal;
    }

    public void setConcreteAbnormal(String concreteAbnormal) {
        this.concreteAbnormal = concreteAbnormal;
    }

    public String getSteelProductsAbnormal() {
        return steelProductsAbnormal == null ? " " : steelProductsAbnormal;
    }

    public void setSteelProductsAbnormal(String steelProductsAbnormal) {
        this.steelProductsAbnormal = steelProductsAbnormal;
    }
}
