/*
 * Extends the leave detail binding by sending taps on the right-hand title text to the withdraw
 * screen's onViewClicked. The view is a required lookup, so a layout without it fails at bind
 * time. unbind detaches this listener before the parent clears its own bindings, and calling it
 * twice throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * description 请假详情/撤回
 */
public class LeaveSubmitDetailActivity_ViewBinding extends ApplyLeaveDetailActivity_ViewBinding {
    private LeaveSubmitDetailActivity target;

    private View tvRight;

    public LeaveSubmitDetailActivity_ViewBinding(LeaveSubmitDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LeaveSubmitDetailActivity_ViewBinding(LeaveSubmitDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        tvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Without this check a second unbind would call setOnClickListener on the already nulled
        // tvRight.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvRight.setOnClickListener(null);
        tvRight = null;

        super.unbind();
    }
}
