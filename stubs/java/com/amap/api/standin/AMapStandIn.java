// Stand-in for what AMap's SDK gets from the device and AMap's servers (neither is here): the device's location fix, the places that search finds, the offline-map city list; all empty until set.
package com.amap.api.standin;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Set by tests (or, for the location, by the system property amap.location =
 * "latitude,longitude[,province,city[,address]]"). reset() empties everything.
 */
public final class AMapStandIn {

    /**
     * A place the search service knows: found by reverse geocoding near it and by input tips on
     * its name.
     */
    public static final class Place {
        public final String id;
        public final String name;
        public final String address;
        public final String district;
        public final String city;
        public final double latitude;
        public final double longitude;

        public Place(String id, String name, String address, String district, String city,
                     double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.district = district;
            this.city = city;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /**
     * A city of the offline-map list, with its province.
     */
    public static final class City {
        public final String provinceName;
        public final String provinceCode;
        public final String cityName;
        public final String adcode;

        public City(String provinceName, String provinceCode, String cityName, String adcode) {
            this.provinceName = provinceName;
            this.provinceCode = provinceCode;
            this.cityName = cityName;
            this.adcode = adcode;
        }
    }

    private static final String PROPERTY_LOCATION = "amap.location";

    private static AMapLocation location;
    private static final List<AMapLocationListener> observers = new ArrayList<>();
    private static final List<Place> places = new ArrayList<>();
    private static final List<City> cities = new ArrayList<>();

    private AMapStandIn() {
    }

    /**
     * Moves the device to this fix; started location clients and maps showing their location
     * get it on the main thread. null means no fix.
     */
    public static synchronized void setLocation(final AMapLocation newLocation) {
        location = newLocation;
        if (newLocation == null) {
            return;
        }
        final List<AMapLocationListener> copy = new ArrayList<>(observers);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (AMapLocationListener observer : copy) {
                    observer.onLocationChanged(newLocation);
                }
            }
        });
    }

    /**
     * The device's current fix, or null when there is none.
     */
    public static synchronized AMapLocation getLocation() {
        if (location != null) {
            return location;
        }
        String value = System.getProperty(PROPERTY_LOCATION);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String[] parts = value.split(",", 5);
        try {
            AMapLocation fix = new AMapLocation("gps");
            fix.setLatitude(Double.parseDouble(parts[0].trim()));
            fix.setLongitude(Double.parseDouble(parts[1].trim()));
            fix.setProvince(parts.length > 2 ? parts[2].trim() : "");
            fix.setCity(parts.length > 3 ? parts[3].trim() : "");
            fix.setAddress(parts.length > 4 ? parts[4].trim() : "");
            return fix;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static synchronized void addLocationObserver(AMapLocationListener observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static synchronized void removeLocationObserver(AMapLocationListener observer) {
        observers.remove(observer);
    }

    public static synchronized void addPlace(Place place) {
        places.add(place);
    }

    public static synchronized List<Place> getPlaces() {
        return new ArrayList<>(places);
    }

    public static synchronized void addCity(City city) {
        cities.add(city);
    }

    public static synchronized List<City> getCities() {
        return new ArrayList<>(cities);
    }

    public static synchronized void reset() {
        location = null;
        observers.clear();
        places.clear();
        cities.clear();
    }
}
