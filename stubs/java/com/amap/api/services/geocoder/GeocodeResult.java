// Stand-in for AMap's search SDK (com.amap.api:search asks AMap's servers, not reachable here): the answer to a geocoding (address to point) request; no request of that kind is made here.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
