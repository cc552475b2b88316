/*
 * Wires SafeEducationDetailActivity's title text and recycler list to views found under a root
 * view, and routes clicks on the back view to the activity's no-argument onViewClicked. unbind
 * clears those references and the listener, and can run only once per binding.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class SafeEducationDetailActivity_ViewBinding implements Unbinder {
    private SafeEducationDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener set on this view; until then the
     * listener's closure keeps the activity reachable.
     */
    private View view2131297640;

    public SafeEducationDetailActivity_ViewBinding(SafeEducationDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public SafeEducationDetailActivity_ViewBinding(final SafeEducationDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SafeEducationDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;

        view2131297640.setOnClickListener(null);
        view2131297640 = null;
    }
}
