// Stand-in for AMap's location SDK (com.amap.api:location needs ARM native code, the device and AMap's servers): the client reports the device's fix, which AMapStandIn holds.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.standin.AMapStandIn;

/**
 * While started, the listener gets the device's current fix (on the main thread) and every later
 * fix. With no fix set (AMapStandIn.setLocation or the system property amap.location) nothing is
 * reported.
 */
public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    private final AMapLocationListener deviceObserver = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            deliver(location);
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        AMapStandIn.addLocationObserver(deviceObserver);
        final AMapLocation location = AMapStandIn.getLocation();
        if (location != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(location);
                }
            });
        }
    }

    public void stopLocation() {
        started = false;
        AMapStandIn.removeLocationObserver(deviceObserver);
    }

    private void deliver(AMapLocation location) {
        if (started && listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
