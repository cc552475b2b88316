/*
 * Binds a TaskProgressActivity to its layout. The title, the done text and the seek bar go into
 * the activity's fields. The done and back views get click listeners that forward to
 * onViewClicked. unbind clears those fields and detaches both listeners, and may be called only
 * once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.warkiz.widget.IndicatorSeekBar;

public class TaskProgressActivity_ViewBinding implements Unbinder {
    private TaskProgressActivity target;

    private View view2131298752;
    private View view2131298306;

    /**
     * Searches the window's decor view, so this must follow setContentView or the required lookups
     * throw.
     */
    public TaskProgressActivity_ViewBinding(TaskProgressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TaskProgressActivity_ViewBinding(final TaskProgressActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
        view2131298752 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The seek bar is found under the percent_indicator id; if the layout lacks that id, or
        // the view is not an IndicatorSeekBar, the lookup throws.
        target.indicatorBar = Utils.findRequiredViewAsType(source, R.id.percent_indicator, "field 'indicatorBar'", IndicatorSeekBar.class);
        // Back is only a click target, so its view is kept solely in this object, for unbind.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131298306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TaskProgressActivity target = this.target;
        // A null target means unbind already ran; failing here avoids calling setOnClickListener
        // on the view fields, which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rightText = null;
        target.indicatorBar = null;

        view2131298752.setOnClickListener(null);
        view2131298752 = null;
        view2131298306.setOnClickListener(null);
        view2131298306 = null;
    }
}
