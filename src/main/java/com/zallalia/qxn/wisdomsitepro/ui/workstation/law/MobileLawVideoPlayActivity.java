/*
 * Video playback screen: it sets its layout, keeps the display on while the window is shown, and
 * gives the base player activity its videoView through getVideoView.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.law;

import android.os.Bundle;
import android.view.WindowManager;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.zallalia.qxn.wisdomsitepro.R;
import com.galbetra.video.BasePlayVideoActivity;

/**
 * 视频回放
 */

public class MobileLawVideoPlayActivity extends BasePlayVideoActivity {

    BaseVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_law_video_play);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected BaseVideoView getVideoView() {
        return videoView;
    }
}
