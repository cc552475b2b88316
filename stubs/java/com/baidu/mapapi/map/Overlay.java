// Stand-in for Baidu map (com.baidu.mapapi, not served): an overlay added to a map.
package com.baidu.mapapi.map;

public class Overlay {

    private final BaiduMap map;
    private final OverlayOptions options;
    private boolean visible = true;

    Overlay(BaiduMap map, OverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
