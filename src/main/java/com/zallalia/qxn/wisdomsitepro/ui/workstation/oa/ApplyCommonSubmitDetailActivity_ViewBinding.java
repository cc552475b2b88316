/*
 * Butter Knife binding that extends the base binding with a click on the right title view, routed
 * to target.onViewClicked, and clears it on unbind.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class ApplyCommonSubmitDetailActivity_ViewBinding extends ApplyCommonDetailActivity_ViewBinding {
    private ApplyCommonSubmitDetailActivity target;

    private View view2131298068;

    public ApplyCommonSubmitDetailActivity_ViewBinding(ApplyCommonSubmitDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyCommonSubmitDetailActivity_ViewBinding(final ApplyCommonSubmitDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if tv_right is absent, and the debouncing listener suppresses an
        // immediate repeat click.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view2131298068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws. Otherwise the listener and the view reference are dropped before
        // the base unbinds its own views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131298068.setOnClickListener(null);
        view2131298068 = null;

        super.unbind();
    }
}
