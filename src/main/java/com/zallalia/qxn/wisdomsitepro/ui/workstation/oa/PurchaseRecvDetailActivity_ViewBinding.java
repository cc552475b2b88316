/*
 * Adds three approval buttons to the purchase detail bindings, each routed to the activity's
 * onViewClicked through a debouncing listener. The constructor binds the base's views first
 * through super, then its own. unbind releases its own listeners first and then calls the base, so
 * a second unbind throws before either part runs.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * Routes the pass, reject and hand-on buttons to onViewClicked on top of the purchase detail
 * bindings.
 */
public class PurchaseRecvDetailActivity_ViewBinding extends ApplyPurchaseDetailActivity_ViewBinding {
    /**
     * Kept apart from the base binding's own target; nulling it is this class's guard against a
     * double unbind.
     */
    private PurchaseRecvDetailActivity target;

    private View viewTvCheckPass;
    private View viewTvCheckFail;
    private View viewTvCheckDeliver;

    public PurchaseRecvDetailActivity_ViewBinding(PurchaseRecvDetailActivity target) {
        // Binding from an activity searches from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PurchaseRecvDetailActivity_ViewBinding(final PurchaseRecvDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Only a click is bound here, no field, so the view is kept solely to detach its listener
        // later.
        view = Utils.findRequiredView(source, R.id.tv_check_pass, "method 'onViewClicked'");
        viewTvCheckPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_fail, "method 'onViewClicked'");
        viewTvCheckFail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_deliver, "method 'onViewClicked'");
        viewTvCheckDeliver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewTvCheckPass.setOnClickListener(null);
        viewTvCheckPass = null;
        viewTvCheckFail.setOnClickListener(null);
        viewTvCheckFail = null;
        viewTvCheckDeliver.setOnClickListener(null);
        viewTvCheckDeliver = null;

        // Called last so this class's listeners are gone before the base clears its own views.
        super.unbind();
    }
}
