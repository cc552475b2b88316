/*
 * Caches the display density in a static field. The field stays 1.0 until init reads the
 * activity's default display, so any reader before init sees that default.
 */
package com.lanlelio.v2.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen measures, read once from an activity.
 */
public final class ScreenParam {

    public static float density = 1.0f;

    private ScreenParam() {
    }

    public static void init(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
    }
}
