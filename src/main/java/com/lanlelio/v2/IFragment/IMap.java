/*
 * Contract for a map view: it takes device track points and the own location, and removes device
 * markers.
 */
package com.lanlelio.v2.IFragment;

import com.lanlelio.v2.bean.DeviceTracingPoint;
import com.lanlelio.v2.bean.Gps;

public interface IMap extends AppKeyEvent {
    void refreshMap(DeviceTracingPoint point);
    void refreshMyLocation(Gps gps);

    void removeOfflineMemMark(int deviceId);

    void removeOthersMark();
}
