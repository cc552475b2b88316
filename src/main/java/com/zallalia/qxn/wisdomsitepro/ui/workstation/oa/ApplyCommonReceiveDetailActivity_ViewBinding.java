/*
 * Butter Knife binding that adds click wiring for the pass, fail and hand-over views on top of the
 * base binding. All three views route to target.onViewClicked, and unbind removes the wiring.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class ApplyCommonReceiveDetailActivity_ViewBinding extends ApplyCommonDetailActivity_ViewBinding {
    private ApplyCommonReceiveDetailActivity target;

    private View view2131297657;
    private View view2131297651;
    private View view2131297649;

    public ApplyCommonReceiveDetailActivity_ViewBinding(ApplyCommonReceiveDetailActivity target) {
        // This convenience constructor uses the activity's decor view as the root for finding
        // views.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyCommonReceiveDetailActivity_ViewBinding(final ApplyCommonReceiveDetailActivity target, View source) {
        // The base binding runs first, so the shared views are bound before these three.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the string names the
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_check_pass, "method 'onViewClicked'");
        view2131297657 = view;
        // Butter Knife's debouncing listener suppresses a second click arriving immediately after
        // the first, which guards against a double submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_fail, "method 'onViewClicked'");
        view2131297651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_deliver, "method 'onViewClicked'");
        view2131297649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listeners capture target, so they are removed and the view references dropped so the
        // views no longer point at the activity.
        view2131297657.setOnClickListener(null);
        view2131297657 = null;
        view2131297651.setOnClickListener(null);
        view2131297651 = null;
        view2131297649.setOnClickListener(null);
        view2131297649 = null;

        super.unbind();
    }
}
