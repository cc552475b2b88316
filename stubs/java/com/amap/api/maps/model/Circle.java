// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap draws with native code inside, not runnable here): a circle on the map.
package com.amap.api.maps.model;

public final class Circle {

    private LatLng center;

    public Circle(CircleOptions options) {
        this.center = options.getCenter();
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }
}
