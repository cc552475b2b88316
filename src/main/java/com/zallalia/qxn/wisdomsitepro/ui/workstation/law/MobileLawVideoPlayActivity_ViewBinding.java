/*
 * Finds the videoView by id in the activity's layout, searching the window's decor view by
 * default, and assigns it to the field that getVideoView returns; unbind clears that field and
 * throws if called a second time.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.law;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.zallalia.qxn.wisdomsitepro.R;

public class MobileLawVideoPlayActivity_ViewBinding implements Unbinder {
    private MobileLawVideoPlayActivity target;

    @UiThread
    public MobileLawVideoPlayActivity_ViewBinding(MobileLawVideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MobileLawVideoPlayActivity_ViewBinding(MobileLawVideoPlayActivity target, View source) {
        this.target = target;

        // The lookup fails if no BaseVideoView has this id, so the layout must contain one.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", BaseVideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileLawVideoPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
    }
}
