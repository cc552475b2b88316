package com.lanlelio.v2.bean;

/**
 * A position report of a device shown on the map (IMap.refreshMap). Nothing in this app reads
 * its fields yet.
 */
public class DeviceTracingPoint {
}
