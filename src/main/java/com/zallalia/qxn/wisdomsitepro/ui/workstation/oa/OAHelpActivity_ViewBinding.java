/*
 * Binds OAHelpActivity's title, tip text and flow image, and makes the back image call
 * onViewClicked, which finishes the activity. All four views are required lookups, so a layout
 * without one of these ids fails at bind time. unbind nulls the activity's fields, removes the
 * back listener and throws if it is called a second time.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class OAHelpActivity_ViewBinding implements Unbinder {
    private OAHelpActivity target;

    private View ivBack;

    public OAHelpActivity_ViewBinding(OAHelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OAHelpActivity_ViewBinding(OAHelpActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once because the id serves both the ivBack field and the click method;
        // castView then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The handler takes no arguments, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.ivFlow = Utils.findRequiredViewAsType(source, R.id.iv_flow, "field 'ivFlow'", ImageView.class);
    }

    @Override
    public void unbind() {
        OAHelpActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvTips = null;
        target.ivFlow = null;

        ivBack.setOnClickListener(null);
        ivBack = null;
    }
}
