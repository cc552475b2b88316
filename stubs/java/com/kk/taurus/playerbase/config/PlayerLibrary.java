// Stand-in for playerbase (com.kk.taurus, not served): library start-up; keeps the application context.
package com.kk.taurus.playerbase.config;

import android.content.Context;

public class PlayerLibrary {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
