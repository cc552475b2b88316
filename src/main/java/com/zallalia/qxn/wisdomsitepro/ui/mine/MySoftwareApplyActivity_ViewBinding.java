/*
 * Connects MySoftwareApplyActivity's annotated fields to the views in its layout and sends taps on
 * the back arrow and the right-hand title text to its onViewClicked. The constructor does all
 * lookups in one pass. unbind later clears those fields and detaches both listeners, and it may
 * run only once per binder.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySoftwareApplyActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks a binder that is already unbound.
     */
    private MySoftwareApplyActivity target;

    /**
     * Holds the tv_right view so that unbind can remove its click listener.
     */
    private View view2131298068;
    /**
     * Holds the iv_back view for the same reason.
     */
    private View view2131296936;

    @UiThread
    public MySoftwareApplyActivity_ViewBinding(MySoftwareApplyActivity target) {
        // With only the activity given, lookups start from its window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySoftwareApplyActivity_ViewBinding(final MySoftwareApplyActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field when the layout has no
        // matching view of that type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131298068 = view;
        // The debounced listener passes on the tapped view, so onViewClicked can tell the two
        // buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MySoftwareApplyActivity target = this.target;
        // A second call to unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.recyclerView = null;
        target.tvNoData = null;
        target.llNoData = null;
        target.refreshLayout = null;

        // Detaching the listeners drops the reference to the activity that each one holds through
        // the captured target.
        view2131298068.setOnClickListener(null);
        view2131298068 = null;
        view2131296936.setOnClickListener(null);
        view2131296936 = null;
    }
}
