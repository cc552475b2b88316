/*
 * Binds the title and right-hand TextViews of ConstructLogListActivity and routes clicks on the
 * right and back views to its onViewClicked method. unbind nulls the two activity fields, detaches
 * both listeners and throws if called a second time.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class ConstructLogListActivity_ViewBinding implements Unbinder {
    private ConstructLogListActivity target;

    private View rightView;
    private View backView;

    public ConstructLogListActivity_ViewBinding(ConstructLogListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConstructLogListActivity_ViewBinding(final ConstructLogListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view is bound for its click only and has no field on the activity, so backView
        // is the sole reference unbind has for detaching its listener.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConstructLogListActivity target = this.target;
        // A null target means unbind already ran; nulling it next makes this check catch every
        // later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;

        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
