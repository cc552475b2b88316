/*
 * Base screen that plays one video URL, passed in the launch intent, in a BaseVideoView supplied
 * by a subclass. startActivity packs the URL, title and seek-bar flag into extras, which initData
 * and initPlay read back to configure the receiver group and start playback. initPlay uses
 * mVideoView, so initUI must already have run. Lifecycle callbacks pause or stop the player and
 * later resume or replay it. The userPause flag stops onResume from undoing a pause the user
 * chose. Orientation changes switch the view between a 16:9 box and full screen and publish the
 * landscape flag to the receiver group.
 */
package com.galbetra.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cdsp.android.ui.base.BaseActivity;
import cdsp.android.util.AppUtils;
import cdsp.android.util.DisplayUtils;
import cdsp.android.util.ToastUtils;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.render.AspectRatio;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public abstract class BasePlayVideoActivity extends BaseActivity {
    /**
     * These extra keys must match between startActivity, which writes them, and initData and
     * initPlay, which read them.
     */
    private static final String KEY_URL = "key_url";
    private static final String KEY_SEEK_BAR_ENABLE = "key_seek_bar_enable";
    private static final String KEY_TITLE = "key_title";

    private BaseVideoView mVideoView;
    private ReceiverGroup mReceiverGroup;
    private String playUrl;
    /**
     * Set only in onConfigurationChanged; the back and full-screen handlers read it to decide
     * between rotating and finishing.
     */
    private boolean isLandscape;
    /**
     * Set when the user pauses from the controller and cleared when playback resumes, so onResume
     * does not restart a video the user paused.
     */
    private boolean userPause;

    /**
     * clazz picks the concrete subclass to launch; enableSeekBar later becomes the receiver
     * group's seek-bar value.
     */
    public static void startActivity(Context context, String playUrl, String title, boolean enableSeekBar, Class<? extends BasePlayVideoActivity> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(KEY_URL, playUrl);
        intent.putExtra(KEY_SEEK_BAR_ENABLE, enableSeekBar);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initUI() {
        // Must be assigned here, before initData, because initPlay and updateVideo dereference
        // mVideoView.
        mVideoView = getVideoView();
    }

    protected abstract BaseVideoView getVideoView();

    @Override
    protected void initData() {
        Intent intent = getIntent();
        playUrl = intent.getStringExtra(KEY_URL);
        initPlay();
    }

    private void initPlay() {
        // Playback always opens in the portrait 16:9 layout until a configuration change says
        // otherwise.
        updateVideo(false);
        mVideoView.setEventHandler(onVideoViewEventHandler);

        mReceiverGroup = ReceiverGroupManager.get().getReceiverGroup(this, null);
        //网络资源
        mReceiverGroup.getGroupValue().putBoolean("network_resource",
                true);
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable",
                true);
        // A missing extra gives false, so the seek bar is off unless the launcher enabled it.
        mReceiverGroup.getGroupValue().putBoolean("key_controller_seek_bar_enable",
                getIntent().getBooleanExtra(KEY_SEEK_BAR_ENABLE, false));
        mReceiverGroup.getGroupValue().putBoolean("is_has_next",
                false);
        mVideoView.setReceiverGroup(mReceiverGroup);
        // With a null or empty URL the view is still wired up, but nothing is loaded or started.
        if (!TextUtils.isEmpty(playUrl)) {
            play(playUrl, getIntent().getStringExtra(KEY_TITLE));
        }
        mVideoView.setOnPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlayerEvent(int eventCode, Bundle bundle) {
                switch (eventCode) {
                    // playback complete
                    case -99016: {
                        ToastUtils.showShort("播放结束");
                        break;
                    }
                    // playback resumed
                    case -99006: {
                        userPause = false;
                        break;
                    }
                }
            }
        });
    }

    /**
     * Each call replaces the data source and starts playback of the new URI, stretched to fill the
     * view.
     */
    protected void play(String url, String title) {
        DataSource dataSource = new DataSource();
        Uri uri = Uri.parse(url);
        dataSource.setUri(uri);
        dataSource.setTitle(title);
        mVideoView.setDataSource(dataSource);
        mVideoView.setAspectRatio(AspectRatio.AspectRatio_MATCH_PARENT);
        mVideoView.start();
    }

    /**
     * The video view must sit in a RelativeLayout, or the cast throws.
     */
    protected void updateVideo(boolean isFullScreen) {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mVideoView.getLayoutParams();
        if (isFullScreen) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.width = DisplayUtils.getScreenWidth();
            // Integer math: a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607 pixels of height.
            layoutParams.height = layoutParams.width * 9 / 16;
        }
        mVideoView.setLayoutParams(layoutParams);
    }

    private OnVideoViewEventHandler onVideoViewEventHandler = new OnVideoViewEventHandler() {
        @Override
        public void onAssistHandle(BaseVideoView baseVideoView, int eventCode, Bundle bundle) {
            super.onAssistHandle(baseVideoView, eventCode, bundle);
            switch (eventCode) {
                // request full screen toggle
                case -104: {
                    // Only the orientation is requested here; the resize happens later in
                    // onConfigurationChanged.
                    setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                }
                // request back
                case -100: {
                    if (isLandscape) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        finish();
                    }
                    break;
                }
                // request stop
                case -111: {
                    mVideoView.stop();
                    break;
                }
                // user requested pause
                case -66001: {
                    userPause = true;
                    break;
                }
            }
        }

        @Override
        public void requestRetry(BaseVideoView baseVideoView, Bundle bundle) {
            // Retries only while this activity is on top, so a player in the background does not
            // reconnect.
            if (AppUtils.isTopActivity(BasePlayVideoActivity.this)) {
                super.requestRetry(baseVideoView, bundle);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // 6: playback complete
        if (mVideoView.getState() == 6) {
            return;
        }
        if (mVideoView.isInPlaybackState()) {
            mVideoView.pause();
        } else {
            // Not in a playback state, so stop, and onResume then replays from the start.
            mVideoView.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same check as onPause, so a completed video is not restarted on return.
        if (mVideoView.getState() == 6) {
            return;
        }
        if (mVideoView.isInPlaybackState()) {
            if (!userPause) {
                mVideoView.resume();
            }
        } else {
            // Restarts from position 0, matching the stop issued in onPause.
            mVideoView.rePlay(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen is destroyed.
        mVideoView.stopPlayback();
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first rotates to portrait instead of leaving the screen.
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            updateVideo(true);
        } else {
            isLandscape = false;
            updateVideo(false);
        }
        // Publishes the flag so receivers in the group can adapt their controls to the
        // orientation.
        mReceiverGroup.getGroupValue().putBoolean("isLandscape", isLandscape);
    }
}
