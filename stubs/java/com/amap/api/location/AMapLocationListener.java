// Stand-in for AMap's location SDK (com.amap.api:location needs ARM native code, the device and AMap's servers): receives location fixes.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
