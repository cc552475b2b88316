// Stand-in for AMap's search SDK (com.amap.api:search asks AMap's servers, not reachable here): an input tip: a place whose name matches what was typed.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {

    private final String poiID;
    private final LatLonPoint point;
    private final String name;
    private final String district;
    private final String address;

    Tip(String poiID, LatLonPoint point, String name, String district, String address) {
        this.poiID = poiID;
        this.point = point;
        this.name = name;
        this.district = district;
        this.address = address;
    }

    public String getPoiID() {
        return poiID;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
