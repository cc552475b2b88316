package com.lanlelio.v2.bean;

/**
 * A user's track: each location is a JSON array of [longitude, latitude] pairs.
 */
public class UserTracks {
    private String[] locations;

    public String[] getLocations() {
        return locations;
    }
}
