// Stand-in for playerbase (com.kk.taurus, not served): handles requests that a video view's
// controls make; subclasses add their own codes.
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.widget.BaseVideoView;

public class OnVideoViewEventHandler {

    public void onAssistHandle(BaseVideoView videoView, int eventCode, Bundle bundle) {
    }

    /** Plays the data source again from the start. */
    public void requestRetry(BaseVideoView videoView, Bundle bundle) {
        videoView.rePlay(0);
    }
}
