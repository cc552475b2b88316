package com.zallalia.qxn.wisdomsitepro;

import backend.BackendServer;
import cdsp.android.http.HttpUtils;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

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
     * Each test: starting an activity that the manifest doesn't declare fails, as on a device; the
     * device's system has its share chooser and file picker.
     */
    public static void checkManifest() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        systemActivity("android", "com.android.internal.app.ChooserActivity", new IntentFilter(Intent.ACTION_CHOOSER));
        IntentFilter pick = IntentFilter.create(Intent.ACTION_GET_CONTENT, "*/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        systemActivity("com.android.documentsui", "com.android.documentsui.picker.PickActivity", pick);
    }

    /** An app's activity that answers the filter, as installed on a device. */
    public static void systemActivity(String pkg, String activity, IntentFilter filter) {
        ComponentName component = new ComponentName(pkg, activity);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /**
     * Lets the replies of calls still under way reach the screens that made them, so that none
     * arrives in the next test; the screens a test leaves open stay subscribed to the bus, so the
     * next test gets a bus of its own.
     */
    public static void settle() throws InterruptedException {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        drain();
    }

    /** Waits (30 s at most) until the app's calls have come back and the main looper has run what their replies started. */
    public static void drain() throws InterruptedException {
        Dispatcher calls = ((OkHttpClient) ReflectionHelpers.getStaticField(HttpUtils.class, "CLIENT")).dispatcher();
        long end = System.currentTimeMillis() + 30000;
        while ((calls.runningCallsCount() + calls.queuedCallsCount() > 0
                || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Waits until no list under the view is refreshing or loading a next page: the refresh layout
     * drops a reload asked for meanwhile, and an earlier reply could overwrite a later one's rows.
     */
    public static void loaded(android.view.View view) throws Exception {
        TestSupport.waitFor(() -> !busy(view));
    }

    private static boolean busy(android.view.View view) {
        if (view instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout && (ReflectionHelpers.<Boolean>getField(view, "refreshing")
                || ReflectionHelpers.<Boolean>getField(view, "loading"))) {
            return true;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (busy(((android.view.ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The stored record of a path whose field has the value, or null. */
    public static Map<String, Object> stored(String path, String field, Object value) {
        for (Map<String, Object> r : get().records(path)) {
            if (String.valueOf(value).equals(String.valueOf(r.get(field)))) {
                return r;
            }
        }
        return null;
    }
}
