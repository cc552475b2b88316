/*
 * Binds the approve and reject text views of the leave detail screen to the activity's
 * onViewClicked, on top of the views the parent binding already wires. Both views are required
 * lookups, so a layout without either id fails while binding. unbind detaches this class's two
 * listeners before delegating to the parent, and a second call throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * description 请假详情/审核
 */
public class LeaveRecvDetailActivity_ViewBinding extends ApplyLeaveDetailActivity_ViewBinding {
    /**
     * Kept only so unbind can tell whether it already ran; the click listeners use the constructor
     * argument instead.
     */
    private LeaveRecvDetailActivity target;

    private View tvCheckPass;
    private View tvCheckFail;

    public LeaveRecvDetailActivity_ViewBinding(LeaveRecvDetailActivity target) {
        // Searching from the window's decor view means the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LeaveRecvDetailActivity_ViewBinding(LeaveRecvDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_check_pass, "method 'onViewClicked'");
        tvCheckPass = view;
        // The debouncing listener drops a rapid repeat tap, so one quick double tap does not run
        // the approval handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_fail, "method 'onViewClicked'");
        tvCheckFail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvCheckPass.setOnClickListener(null);
        tvCheckPass = null;
        tvCheckFail.setOnClickListener(null);
        tvCheckFail = null;

        super.unbind();
    }
}
