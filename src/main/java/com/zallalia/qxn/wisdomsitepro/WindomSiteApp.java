package com.zallalia.qxn.wisdomsitepro;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import cdsp.android.base.BaseApplication;

/**
 * The site part of the application. ApplicationImpl creates it by reflection and runs its
 * lifecycle by hand, so it keeps its own instance for the code that reads the located province
 * and city.
 */
public class WindomSiteApp extends BaseApplication {

    private static WindomSiteApp instance;

    /**
     * Written by MainActivity from the first location fix, read by the service-provider list.
     */
    public String mProvinceName;
    public String mCityName;

    private static boolean debug;

    public static WindomSiteApp getInstance() {
        return instance;
    }

    /**
     * True when the installed app is a debuggable build; it picks the debug hosts.
     */
    public static boolean isDebug() {
        return debug;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        debug = (base.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
