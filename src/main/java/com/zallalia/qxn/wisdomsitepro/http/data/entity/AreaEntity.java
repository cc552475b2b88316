/*
 * Holds a province and a city as name and id Strings and never hands out null. Each setter stores
 * an empty string when given null. Each getter returns an empty string while its field is still
 * unset.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.entity;

public class AreaEntity {
    private String provinceName;
    private String provinceId;
    private String cityName;
    private String cityId;

    public String getProvinceName() {
        return provinceName == null ? "" : provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName == null ? "" : provinceName;
    }

    public String getProvinceId() {
        return provinceId == null ? "" : provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId == null ? "" : provinceId;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    /**
     * The parameter is named city, but it sets cityName.
     */
    public void setCityName(String city) {
        this.cityName = city == null ? "" : city;
    }

    public String getCityId() {
        return cityId == null ? "" : cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId == null ? "" : cityId;
    }
}
