// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap; its offline-map list comes from AMap's servers, not reachable here): a city of the offline-map list.
package com.amap.api.maps.offlinemap;

public class OfflineMapCity {

    private String city;
    private String adcode;
    private String pinyin;
    private String jianpin;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getJianpin() {
        return jianpin;
    }
}
