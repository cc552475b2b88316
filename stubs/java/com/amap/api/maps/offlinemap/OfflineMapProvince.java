// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap; its offline-map list comes from AMap's servers, not reachable here): a province of the offline-map list with its cities.
package com.amap.api.maps.offlinemap;

import java.util.ArrayList;

public class OfflineMapProvince {

    private String provinceName;
    private String provinceCode;
    private String pinyin;
    private String jianpin;
    private ArrayList<OfflineMapCity> cityList = new ArrayList<>();

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getJianpin() {
        return jianpin;
    }

    public ArrayList<OfflineMapCity> getCityList() {
        return cityList;
    }
}
