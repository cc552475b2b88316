// Stand-in for playerbase (com.kk.taurus, not served): a plain stand-in for the video player view.
// It keeps the data source and the playback state it is asked for and tells the listener of each
// change; nothing is decoded or shown, so playback never completes by itself.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.render.AspectRatio;

public class BaseVideoView extends FrameLayout {

    public static final int STATE_END = -2;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PLAYBACK_COMPLETE = 6;

    private DataSource dataSource;
    private int state = STATE_IDLE;
    private AspectRatio aspectRatio;
    private ReceiverGroup receiverGroup;
    private OnVideoViewEventHandler eventHandler;
    private OnPlayerEventListener playerEventListener;

    public BaseVideoView(Context context) {
        super(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        state = STATE_INITIALIZED;
        notifyEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void start() {
        if (dataSource != null) {
            state = STATE_STARTED;
            notifyEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START);
        }
    }

    public void pause() {
        if (state == STATE_STARTED) {
            state = STATE_PAUSED;
            notifyEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE);
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            state = STATE_STARTED;
            notifyEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME);
        }
    }

    public void stop() {
        if (state == STATE_INITIALIZED || isInPlaybackState()) {
            state = STATE_STOPPED;
            notifyEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP);
        }
    }

    /** Starts the data source again; nothing is decoded, so the position has no effect. */
    public void rePlay(int msc) {
        start();
    }

    /** Stops and releases the player; it stays unusable until a data source is set again. */
    public void stopPlayback() {
        stop();
        state = STATE_END;
    }

    public boolean isInPlaybackState() {
        return state == STATE_STARTED || state == STATE_PAUSED || state == STATE_PLAYBACK_COMPLETE;
    }

    public boolean isPlaying() {
        return state == STATE_STARTED;
    }

    public int getState() {
        return state;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setReceiverGroup(ReceiverGroup receiverGroup) {
        this.receiverGroup = receiverGroup;
    }

    public void setEventHandler(OnVideoViewEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.playerEventListener = listener;
    }

    private void notifyEvent(int eventCode) {
        if (playerEventListener != null) {
            playerEventListener.onPlayerEvent(eventCode, null);
        }
    }
}
