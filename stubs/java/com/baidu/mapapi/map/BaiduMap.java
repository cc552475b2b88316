// Stand-in for Baidu map (com.baidu.mapapi, not served): a plain stand-in for the map renderer;
// it keeps the overlays added to it and draws nothing.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final List<Overlay> overlays = new ArrayList<>();

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(new Overlay(this, option));
        }
        overlays.addAll(added);
        return added;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }
}
