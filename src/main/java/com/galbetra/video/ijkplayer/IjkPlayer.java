package com.galbetra.video.ijkplayer;

import android.content.Context;

/**
 * The ijkplayer decoder of the video player. The ijkplayer library (native) is not part of this
 * app, so init only keeps the application context; playerbase plays with its own decoder.
 */
public class IjkPlayer {

    private static Context sAppContext;

    private IjkPlayer() {
    }

    public static void init(Context context) {
        sAppContext = context.getApplicationContext();
    }
}
