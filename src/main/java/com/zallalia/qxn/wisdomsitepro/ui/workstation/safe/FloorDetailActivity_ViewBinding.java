/*
 * Looks up the floor detail screen's views by resource id and stores them in the activity's
 * fields. Clicks on the right, add and back text views all go to the activity's single
 * onViewClicked handler, which must tell them apart by the view passed in. The one-argument
 * constructor searches the window's decor view, so it has to run after the activity's layout is
 * set. State lives in the activity fields and in three saved click views, and unbind clears both;
 * it may be called only once, because a second call throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cdsp.android.banner.ConvenientBanner;

import com.zallalia.qxn.wisdomsitepro.R;

public class FloorDetailActivity_ViewBinding implements Unbinder {
    private FloorDetailActivity target;
    /**
     * These views are held only so unbind can remove the listeners set on them.
     */
    private View tvRightView;
    private View tvAddView;
    /**
     * tv_back has no activity field, so this is the only reference to it.
     */
    private View tvBackView;

    public FloorDetailActivity_ViewBinding(FloorDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FloorDetailActivity_ViewBinding(FloorDetailActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing from the layout or the view has another
        // type, and the quoted text names the field in that error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        View view;
        // One lookup feeds both the field and the listener, so the view is cast separately
        // afterwards.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
        tvRightView = view;
        // The debouncing listener ignores further debounced clicks until the main thread handles
        // its next message, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'addText' and method 'onViewClicked'");
        target.addText = Utils.castView(view, R.id.tv_add, "field 'addText'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", LinearLayout.class);
        target.defendText = Utils.findRequiredViewAsType(source, R.id.tv_defend, "field 'defendText'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'contentLayout'", LinearLayout.class);
        // tv_back is bound only for its click, and no activity field receives it.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FloorDetailActivity target = this.target;
        // The target is cleared right after this check, so a second unbind fails here instead of
        // touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rightText = null;
        target.addText = null;
        target.noDataLayout = null;
        target.defendText = null;
        target.banner = null;
        target.contentLayout = null;

        // Removing the listeners stops these views holding the anonymous handlers that reference
        // the activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
