// Stand-in for AMap's search SDK (com.amap.api:search asks AMap's servers, not reachable here): reverse geocoding over the places that AMapStandIn holds.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.standin.AMapStandIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The answer comes on the main thread. Code 1000 with the places within the radius, nearest
 * first, and the nearest one's address; when no places are set (no search service) a failure
 * code and a null result.
 */
public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    static final int CODE_SUCCESS = 1000;
    static final int CODE_NO_SERVICE = 1802;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The filtering and sorting run on the calling thread, and only the callback is posted to the
     * main thread, whereas AMap's SDK does the lookup asynchronously through its servers.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        List<AMapStandIn.Place> places = AMapStandIn.getPlaces();
        final RegeocodeResult result;
        final int code;
        if (places.isEmpty()) {
            result = null;
            code = CODE_NO_SERVICE;
        } else {
            final LatLonPoint point = query.getPoint();
            List<AMapStandIn.Place> near = new ArrayList<>();
            for (AMapStandIn.Place place : places) {
                if (distance(point, place) <= query.getRadius()) {
                    near.add(place);
                }
            }
            Collections.sort(near, new Comparator<AMapStandIn.Place>() {
                @Override
                public int compare(AMapStandIn.Place a, AMapStandIn.Place b) {
                    return Float.compare(distance(point, a), distance(point, b));
                }
            });
            List<PoiItem> pois = new ArrayList<>();
            for (AMapStandIn.Place place : near) {
                pois.add(new PoiItem(place.id, new LatLonPoint(place.latitude, place.longitude),
                        place.name, place.address));
            }
            // A point with no place inside the radius still gets code 1000, an empty list and an
            // empty address, whereas AMap's service builds the address for the point itself.
            String formatAddress = near.isEmpty() ? "" : near.get(0).address;
            result = new RegeocodeResult(new RegeocodeAddress(formatAddress, pois));
            code = CODE_SUCCESS;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, code);
                }
            }
        });
    }

    private static float distance(LatLonPoint point, AMapStandIn.Place place) {
        float[] results = new float[1];
        Location.distanceBetween(point.getLatitude(), point.getLongitude(), place.latitude, place.longitude, results);
        return results[0];
    }
}
