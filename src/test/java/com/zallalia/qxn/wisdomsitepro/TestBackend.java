package com.zallalia.qxn.wisdomsitepro;

import backend.BackendServer;

import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in on this machine once per test JVM and points the app's host
 * setting at it, before any app class reads its hosts.
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("backend.url", server.getUrl());
            System.setProperty("backend.mqtt", server.getMqttUrl());
        }
        return server;
    }

    /**
     * Lets the replies of calls still under way reach the screens that made them, so that none
     * arrives in the next test.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(200);
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** The stored record of a path whose field has the value, or null. */
    public static Map<String, Object> stored(String path, String field, String value) {
        for (Map<String, Object> r : get().records(path)) {
            if (value.equals(String.valueOf(r.get(field)))) {
                return r;
            }
        }
        return null;
    }
}
