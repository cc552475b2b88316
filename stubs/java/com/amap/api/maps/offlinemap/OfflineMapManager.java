// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap; its offline-map list comes from AMap's servers, not reachable here): the province and city list, built from the cities that AMapStandIn holds (empty until set).
package com.amap.api.maps.offlinemap;

import android.content.Context;

import com.amap.api.standin.AMapStandIn;

import java.util.ArrayList;

/**
 * Provinces keep the order in which their first city was added; nothing is downloaded.
 */
public class OfflineMapManager {

    public interface OfflineMapDownloadListener {
        void onDownload(int status, int completeCode, String name);

        void onCheckUpdate(boolean hasNew, String name);

        void onRemove(boolean success, String name, String describe);
    }

    private final ArrayList<OfflineMapProvince> provinces = new ArrayList<>();
    private final ArrayList<OfflineMapCity> cities = new ArrayList<>();

    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
        for (AMapStandIn.City item : AMapStandIn.getCities()) {
            OfflineMapProvince province = null;
            for (OfflineMapProvince p : provinces) {
                if (p.getProvinceName().equals(item.provinceName)) {
                    province = p;
                    break;
                }
            }
            if (province == null) {
                province = new OfflineMapProvince();
                province.setProvinceName(item.provinceName);
                province.setProvinceCode(item.provinceCode);
                provinces.add(province);
            }
            OfflineMapCity city = new OfflineMapCity();
            city.setCity(item.cityName);
            city.setAdcode(item.adcode);
            province.getCityList().add(city);
            cities.add(city);
        }
    }

    public ArrayList<OfflineMapProvince> getOfflineMapProvinceList() {
        return provinces;
    }

    public ArrayList<OfflineMapCity> getOfflineMapCityList() {
        return cities;
    }
}
