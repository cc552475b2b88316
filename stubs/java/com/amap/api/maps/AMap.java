// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap draws with native code inside, not runnable here): the map's state (type, controls, markers, circles, camera) and its my-location layer, which reports the device's fix that AMapStandIn holds.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.standin.AMapStandIn;

import java.util.ArrayList;
import java.util.List;

/**
 * With my-location enabled and the MapView resumed, the OnMyLocationChangeListener gets the
 * device's current fix (on the main thread) and every later fix; with no fix, nothing.
 */
public class AMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private CameraUpdate camera;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnMarkerDragListener markerDragListener;
    private InfoWindowAdapter infoWindowAdapter;
    private boolean resumed;
    private boolean following;

    private final AMapLocationListener deviceObserver = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            reportMyLocation(location);
        }
    };

    AMap() {
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        updateFollowing();
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    /**
     * The marker is only kept in the list and nothing is drawn, unlike the real AMap.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    /**
     * Only records the update; the real AMap moves the visible camera with an animation.
     */
    public void animateCamera(CameraUpdate update) {
        this.camera = update;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationChangeListener = listener;
    }

    /**
     * Stored only: with no drawn markers there is no dragging, so this stub never calls the drag
     * listener, unlike the real map.
     */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        this.markerDragListener = listener;
    }

    /**
     * Stored only; unlike the real map, this stub never asks the adapter for an info window view.
     */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        updateFollowing();
    }

    private void updateFollowing() {
        boolean follow = resumed && myLocationEnabled;
        if (follow == following) {
            return;
        }
        following = follow;
        if (follow) {
            AMapStandIn.addLocationObserver(deviceObserver);
            final AMapLocation location = AMapStandIn.getLocation();
            if (location != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        reportMyLocation(location);
                    }
                });
            }
        } else {
            AMapStandIn.removeLocationObserver(deviceObserver);
        }
    }

    private void reportMyLocation(Location location) {
        if (following && myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(location);
        }
    }
}
