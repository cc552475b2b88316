// Stand-in for AMap's search SDK (com.amap.api:search asks AMap's servers, not reachable here): input tips over the places that AMapStandIn holds.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.standin.AMapStandIn;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer comes on the main thread: code 1000 with the places whose name contains the keyword
 * (only those in the query's city when cityLimit is set); when no places are set (no search
 * service) a failure code and a null list.
 */
public class Inputtips {

    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_NO_SERVICE = 1802;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<AMapStandIn.Place> places = AMapStandIn.getPlaces();
        final List<Tip> tips;
        final int code;
        if (places.isEmpty()) {
            tips = null;
            code = CODE_NO_SERVICE;
        } else {
            tips = new ArrayList<>();
            for (AMapStandIn.Place place : places) {
                if (place.name == null || !place.name.contains(query.getKeyword())) {
                    continue;
                }
                if (query.getCityLimit() && !query.getCity().equals(place.city)) {
                    continue;
                }
                tips.add(new Tip(place.id, new LatLonPoint(place.latitude, place.longitude),
                        place.name, place.district, place.address));
            }
            code = CODE_SUCCESS;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, code);
                }
            }
        });
    }
}
