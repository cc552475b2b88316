/*
 * Connects a VideoMonitorActivity to its views and click handling. The constructor assigns the
 * title, video, progress wheel and two recycler views to activity fields. It also routes clicks
 * from the play/pause, back, fullscreen and capture views to the activity's onViewClicked. The
 * clicked views are kept in private fields only so unbind can detach their listeners. unbind nulls
 * the activity's fields, removes those listeners, and may be called once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class VideoMonitorActivity_ViewBinding implements Unbinder {

    private VideoMonitorActivity target;

    private View playPauseView;

    private View backView;

    private View fullscreenView;

    private View captureView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set before this runs.
     */
    public VideoMonitorActivity_ViewBinding(VideoMonitorActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public VideoMonitorActivity_ViewBinding(VideoMonitorActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
        target.areaRV = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'areaRV'", RecyclerView.class);
        target.cameraRV = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'cameraRV'", RecyclerView.class);
        View view;
        // ic_play_pause is both a field and a click target, so it is found once as a plain View
        // and then cast for the field.
        view = Utils.findRequiredView(source, R.id.ic_play_pause, "field 'playPauseImage' and method 'onViewClicked'");
        target.playPauseImage = Utils.castView(view, R.id.ic_play_pause, "field 'playPauseImage'", ImageView.class);
        playPauseView = view;
        // The listener captures the constructor parameter target, not the field, so clearing
        // this.target in unbind does not stop it; only removing the listener does.
        // DebouncingOnClickListener drops clicks that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fullscreen, "method 'onViewClicked'");
        fullscreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_capture, "method 'onViewClicked'");
        captureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        VideoMonitorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.videoView = null;
        target.progressWheel = null;
        target.areaRV = null;
        target.cameraRV = null;
        target.playPauseImage = null;

        // Detaching the listeners ends the views' reference to the activity through the anonymous
        // listener objects.
        playPauseView.setOnClickListener(null);
        playPauseView = null;
        backView.setOnClickListener(null);
        backView = null;
        fullscreenView.setOnClickListener(null);
        fullscreenView = null;
        captureView.setOnClickListener(null);
        captureView = null;
    }
}
