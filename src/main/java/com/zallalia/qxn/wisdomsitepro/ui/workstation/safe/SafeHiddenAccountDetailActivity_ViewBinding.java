/*
 * Connects an activity's views to its fields and its back-button click handler, then releases them
 * again. The constructor searches a root view for each id, stores the matches in the activity's
 * fields and sends clicks on the back view to target.onViewClicked. unbind undoes this. It nulls
 * the fields and detaches the listener, and it may run only once per binding.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class SafeHiddenAccountDetailActivity_ViewBinding implements Unbinder {
    private SafeHiddenAccountDetailActivity target;

    private View backView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set or the required lookups throw.
     */
    public SafeHiddenAccountDetailActivity_ViewBinding(SafeHiddenAccountDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SafeHiddenAccountDetailActivity_ViewBinding(final SafeHiddenAccountDetailActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.detailText = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'detailText'", TextView.class);
        target.imagesRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imagesRV'", RecyclerView.class);
        target.imageTitleText = Utils.findRequiredViewAsType(source, R.id.tv_image_title, "field 'imageTitleText'", TextView.class);
        View view;
        // The back view is kept in this binding because the activity has no field for it, and
        // unbind needs it to detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SafeHiddenAccountDetailActivity target = this.target;
        // A null target marks a binding that was already released, so a second unbind fails loudly
        // instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleText = null;
        target.detailText = null;
        target.imagesRV = null;
        target.imageTitleText = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity.
        backView.setOnClickListener(null);
        backView = null;

    }
}
