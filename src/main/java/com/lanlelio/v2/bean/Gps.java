/*
 * Holds one location fix: latitude and longitude, fix time, address, city, city code, fix source
 * and radius. A fix is filled in one of three ways: from a Baidu BDLocation through setLocation,
 * from another Gps through the copy constructor or update, or partly through the setters. City,
 * city code and fix source have no setters, so they change only through those first two paths.
 * toString renders the object as JSON through JsonUtil.
 */
package com.lanlelio.v2.bean;

import com.baidu.location.BDLocation;
import com.lanlelio.v2.util.http.JsonUtil;

import java.io.Serializable;

/**
 * 位置信息
 */
public final class Gps implements Serializable {
    /**
     * 当前位置的wgs纬度
     */
    private double wgLat;
    /**
     * 当前位置的wgs经度
     */
    private double wgLon;

    /**
     * When setLocation fills this, it is the local clock in milliseconds at that moment. The copy
     * paths and setTime store whatever value they are given.
     */
    private long time;

    /**
     * 当前位置的地址
     */
    private String address;

    private String city;
    private String cityCode;

    /**
     * 1表示gps定位，2表示网络定位
     */
    private int locType;


    /**
     * Copied straight from BDLocation.getRadius in setLocation.
     */
    private float radius;
    public Gps(){}
    public Gps(double wgLat, double wgLon) {
        this.wgLat = wgLat;
        this.wgLon = wgLon;
    }
    /**
     * With a null argument, every field keeps its default: 0 for the numbers and null for the
     * strings.
     */
    public Gps(Gps gps){
        if(null != gps){
            this.wgLat = gps.getWgLat();
            this.wgLon = gps.getWgLon();
            this.time = gps.getTime();
            this.address = gps.getAddress();
            this.city = gps.getCity();
            this.cityCode = gps.getCityCode();
            this.locType = gps.getLocType();
            this.radius = gps.getRadius();
        }
    }
    /**
     * Overwrites every field in place, so every holder of this same object sees the new fix. A
     * null argument is ignored and the current values stay.
     */
    public void update(Gps gps){
        if(null != gps){
            this.wgLat = gps.getWgLat();
            this.wgLon = gps.getWgLon();
            this.time = gps.getTime();
            this.address = gps.getAddress();
            this.city = gps.getCity();
            this.cityCode = gps.getCityCode();
            this.locType = gps.getLocType();
            this.radius = gps.getRadius();
        }
    }

    public double getWgLat() {
        return wgLat;
    }

    public void setWgLat(double wgLat) {
        this.wgLat = wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }

    public void setWgLon(double wgLon) {
        this.wgLon = wgLon;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * A null location returns without changing anything. The time is taken from the local clock
     * rather than from the location. The fix source maps GPS to 1, network to 2 and any other type
     * to 0.
     */
    public void setLocation(BDLocation bdLocation) {
        if (bdLocation == null)
            return;
        this.address = bdLocation.getAddrStr();
        this.wgLat = bdLocation.getLatitude();
        this.wgLon = bdLocation.getLongitude();
        this.time = System.currentTimeMillis();
        this.city = bdLocation.getCity();
        this.cityCode = bdLocation.getCityCode();
        if(bdLocation.getLocType() == BDLocation.TypeGpsLocation){
            this.locType = 1;
        }else if(bdLocation.getLocType() == BDLocation.TypeNetWorkLocation){
            this.locType = 2;
        }else {
            this.locType = 0;
        }
        this.radius = bdLocation.getRadius();
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return JsonUtil.parseObject2Str(this);
    }

    /**
     * For example, lat 30.5, lon 114.3 and address "A" give "30.5,114.3\nA". A null address is
     * appended as the text "null".
     */
    public String getGpsAndAddress(){
        StringBuilder result = new StringBuilder();
        result.append(getWgLat()).append(",").append(getWgLon()).append("\n").append(getAddress());
        return result.toString();
    }

    public int getLocType() {
        return locType;
    }

    /**
     * This compares exact double values with no tolerance, so coordinates that differ only by
     * rounding do not count as the same point.
     */
    public boolean isSamePoint(double wgLat, double wgLng){
        return (this.wgLat == wgLat && this.wgLon == wgLng);
    }
    /**
     * A null gps throws a NullPointerException.
     */
    public boolean isSamePoint(Gps gps){
        return (this.wgLat == gps.getWgLat() && this.wgLon == gps.getWgLon());
    }
}
