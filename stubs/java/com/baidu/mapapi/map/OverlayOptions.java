// Stand-in for Baidu map (com.baidu.mapapi, not served): the description of an overlay to add.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
