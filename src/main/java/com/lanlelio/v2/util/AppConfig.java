package com.lanlelio.v2.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlelio.v2.bean.RecordVideoParam;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the call SDK, kept in SharedPreferences once init has run (in memory before that):
 * the platform address that IFreeApi reads, the login values, the recording parameters and the
 * name and position written into the watermark.
 */
public class AppConfig {

    private static final String PREFS_NAME = "mst_app_config";
    /** Address of the call platform given in the first version. */
    private static final String DEFAULT_IP = "203.0.113.10";
    private static final String DEFAULT_PORT = "9999";

    private static final String KEY_IP = "ip";
    private static final String KEY_PORT = "port";
    private static final String KEY_POL_NAME = "pol_name";
    private static final String KEY_CURRENT_ADDRESS = "current_address";
    private static final String KEY_CURRENT_LONGITUDE = "current_longitude";
    private static final String KEY_CURRENT_LATITUDE = "current_latitude";

    private static final AppConfig INSTANCE = new AppConfig();

    private SharedPreferences prefs;
    /** Values set before init, moved into the preferences by init. */
    private final Map<String, String> memory = new HashMap<>();
    private final RecordVideoParam recordVideoParam = new RecordVideoParam();

    private AppConfig() {
    }

    public static void init(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.prefs == null) {
                INSTANCE.prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = INSTANCE.prefs.edit();
                for (Map.Entry<String, String> entry : INSTANCE.memory.entrySet()) {
                    editor.putString(entry.getKey(), entry.getValue());
                }
                editor.apply();
                INSTANCE.memory.clear();
            }
        }
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setString(String key, String value) {
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        } else {
            memory.put(key, value);
        }
    }

    public synchronized String getString(String key) {
        return prefs != null ? prefs.getString(key, null) : memory.get(key);
    }

    private String getString(String key, String defValue) {
        String value = getString(key);
        return value != null ? value : defValue;
    }

    public String getIp() {
        return getString(KEY_IP, DEFAULT_IP);
    }

    public void setIp(String ip) {
        setString(KEY_IP, ip);
    }

    public String getPort() {
        return getString(KEY_PORT, DEFAULT_PORT);
    }

    public void setPort(String port) {
        setString(KEY_PORT, port);
    }

    /** Name of the officer shown in the watermark; null when not set. */
    public String getPolName() {
        return getString(KEY_POL_NAME);
    }

    /** Last known address shown in the watermark; null when not set. */
    public String getCurrentAddress() {
        return getString(KEY_CURRENT_ADDRESS);
    }

    public String getCurrentLongitude() {
        return getString(KEY_CURRENT_LONGITUDE, "0");
    }

    public String getCurrentLatitude() {
        return getString(KEY_CURRENT_LATITUDE, "0");
    }

    /** Parameters of video recording. */
    public RecordVideoParam getRecordVideoParam() {
        return recordVideoParam;
    }
}
