/*
 * Wires a BrandActivity to its layout. The constructor finds the title, content text and image
 * list and stores them in the activity's fields. It gives tv_back a debounced listener that calls
 * onViewClicked with the clicked view. unbind nulls those fields, removes the listener and throws
 * if it runs twice.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class BrandActivity_ViewBinding implements Unbinder {
    private BrandActivity target;

    private View backView;

    @UiThread
    public BrandActivity_ViewBinding(BrandActivity target) {
        // Searches the window's decor view, so setContentView must have run first; a missing id
        // makes the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrandActivity_ViewBinding(final BrandActivity target, View source) {

        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentText'", TextView.class);
        target.imagesRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imagesRV'", RecyclerView.class);
        View view;
        // tv_back has no field in the activity, so the view is kept only in backView for unbind.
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
    @CallSuper
    public void unbind() {
        BrandActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.contentText = null;
        target.imagesRV = null;

        // Removing the listener drops its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;

    }
}
