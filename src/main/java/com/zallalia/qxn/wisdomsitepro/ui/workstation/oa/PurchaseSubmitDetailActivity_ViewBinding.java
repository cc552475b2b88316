/*
 * Binds PurchaseSubmitDetailActivity's extra click target on top of the parent binding. The parent
 * constructor binds the shared views first, then tv_right gets a debouncing listener that forwards
 * to onViewClicked. unbind releases this class's own view and listener before calling
 * super.unbind, and throws if it is called a second time.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class PurchaseSubmitDetailActivity_ViewBinding extends ApplyPurchaseDetailActivity_ViewBinding {
    private PurchaseSubmitDetailActivity target;

    private View viewTvRight;

    public PurchaseSubmitDetailActivity_ViewBinding(PurchaseSubmitDetailActivity target) {
        // With only the activity given, the window's decor view is the root searched for ids.
        this(target, target.getWindow().getDecorView());
    }

    public PurchaseSubmitDetailActivity_ViewBinding(final PurchaseSubmitDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        viewTvRight = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding them to
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks this binding as already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewTvRight.setOnClickListener(null);
        viewTvRight = null;

        super.unbind();
    }
}
