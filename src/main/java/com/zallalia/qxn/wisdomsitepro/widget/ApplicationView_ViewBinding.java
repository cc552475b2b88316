/*
 * Connects ApplicationView's view fields to the views of its inflated layout by id, and clears
 * them again in unbind.
 */
package com.zallalia.qxn.wisdomsitepro.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class ApplicationView_ViewBinding implements Unbinder {
    private ApplicationView target;

    @UiThread
    public ApplicationView_ViewBinding(ApplicationView target) {
        // The view is its own source because its layout is inflated directly into it.
        this(target, target);
    }

    @UiThread
    public ApplicationView_ViewBinding(ApplicationView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the source or the view is not of the
        // requested class, so the layout must contain all six ids.
        target.ivApplication = Utils.findRequiredViewAsType(source, R.id.iv_application, "field 'ivApplication'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvInstall = Utils.findRequiredViewAsType(source, R.id.tv_install, "field 'tvInstall'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.dividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'dividerLine'");
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'contentLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ApplicationView target = this.target;
        // A second unbind throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivApplication = null;
        target.tvName = null;
        target.tvInstall = null;
        target.tvDesc = null;
        target.dividerLine = null;
        target.contentLayout = null;
    }
}
