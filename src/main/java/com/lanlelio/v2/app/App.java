package com.lanlelio.v2.app;

import android.app.Application;

/**
 * The application the SDK runs in. The SDK has no Application class of its own in this app (the
 * manifest names the host's), so the running one is taken from the activity thread on first use.
 */
public final class App {

    private static Application sApplication;

    private App() {
    }

    public static synchronized Application getInstance() {
        if (sApplication == null) {
            try {
                sApplication = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no running application", e);
            }
        }
        return sApplication;
    }
}
