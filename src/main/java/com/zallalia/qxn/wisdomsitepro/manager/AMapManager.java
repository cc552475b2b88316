/*
 * Shares one AMap location client across the app and passes each location fix to every registered
 * listener; it also offers straight-line distance and reverse geocoding. Callers add a listener,
 * then call startLocation. The client is created on the first start with the application context,
 * and this manager is its only listener. Removing a listener also calls stopLocation, which stops
 * the client only once no listeners remain.
 */
package com.zallalia.qxn.wisdomsitepro.manager;

import android.content.Context;
import android.location.Location;

import cdsp.android.base.BaseApplication;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德定位、距离和逆地理编码。一个定位客户端，定位结果分发给所有已添加的监听。
 */
public class AMapManager implements AMapLocationListener {

    private static AMapManager instance;

    private AMapLocationClient locationClient;

    /**
     * addLocationListener keeps this list free of duplicates and nulls, so each listener gets a
     * fix once per callback.
     */
    private final List<AMapLocationListener> listeners = new ArrayList<>();

    private AMapManager() {
    }

    public static synchronized AMapManager getInstance() {
        if (instance == null) {
            instance = new AMapManager();
        }
        return instance;
    }

    public void addLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeLocationListener(AMapLocationListener listener) {
        // Removing a listener that is not in the list does nothing to the list, but stopLocation
        // still runs and checks whether the list is empty.
        listeners.remove(listener);
        stopLocation();
    }

    /**
     * 开始定位，已在定位时不重复开始
     */
    public void startLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(BaseApplication.getAppContext());
            locationClient.setLocationListener(this);
        }
        locationClient.startLocation();
    }

    /**
     * 停止定位：客户端是所有监听共用的，仍有监听时继续定位
     */
    public void stopLocation() {
        if (locationClient != null && listeners.isEmpty()) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // 监听可能在回调中移除自己，所以遍历副本
        for (AMapLocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(location);
        }
    }

    /**
     * 两点间的直线距离（米）
     */
    public float calculateDistance(LatLng start, LatLng end) {
        // distanceBetween writes the distance into results[0], and bearings after it when the
        // array is longer, so one slot is enough for the distance.
        float[] results = new float[1];
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, results);
        return results[0];
    }

    /**
     * 逆地理编码：查询坐标点附近 radius 米内的地址和兴趣点，结果回调给 listener
     */
    public void reverseGeocode(Context context, LatLonPoint point, int radius, GeocodeSearch.OnGeocodeSearchListener listener) {
        // A new GeocodeSearch is created for each call, so each query reports to its own listener.
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(listener);
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, radius, GeocodeSearch.AMAP));
    }
}
