/*
 * Keeps one status-bar notification whose title shows the SDK's current state. A lazily created
 * singleton binds to the main looper and the application context. On Android 8 and later it first
 * registers a low-importance channel, because notifications there need one. onStatusChange
 * rebuilds the notification and reposts it under a fixed id, so each new title replaces the
 * previous one.
 */
package com.lanlelio.v2.widget;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

/**
 * Shows the SDK's state as the title of one ongoing notification in the status bar. Messages of
 * what MSG_TITLE carry the title text in obj.
 */
public class StatusBarManager extends Handler {

    public static final int MSG_TITLE = 10;
    private static final String CHANNEL_ID = "mst_status";
    private static final int NOTIFICATION_ID = 0x6d7374;

    private static StatusBarManager sInstance;

    private final Context mContext;
    private final NotificationManager mNotificationManager;

    private StatusBarManager(Context context) {
        super(Looper.getMainLooper());
        // Uses the application context, so the singleton keeps no reference to an activity.
        mContext = context.getApplicationContext();
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "状态", NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * Only the context from the first call is used; later calls return the same instance.
     */
    public static synchronized StatusBarManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new StatusBarManager(context);
        }
        return sInstance;
    }

    /**
     * Handles the message on the calling thread.
     */
    public void onStatusChange(Message msg) {
        // Messages with another code, or with a null title, are ignored.
        if (msg.what == MSG_TITLE && msg.obj != null) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                    .setSmallIcon(mContext.getApplicationInfo().icon)
                    .setContentTitle(msg.obj.toString())
                    .setOngoing(true);
            mNotificationManager.notify(NOTIFICATION_ID, builder.build());
        }
    }
}
