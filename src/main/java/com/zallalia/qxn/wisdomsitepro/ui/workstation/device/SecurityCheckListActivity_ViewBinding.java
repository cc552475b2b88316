/*
 * Connects SecurityCheckListActivity's annotated fields to their views and routes clicks on the
 * right, filter and back views to onViewClicked. The constructor finds each view by id and
 * attaches a debouncing listener. unbind then clears the activity fields and detaches those
 * listeners, and calling it a second time throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecurityCheckListActivity_ViewBinding implements Unbinder {
    private SecurityCheckListActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners later.
     */
    private View view2131298068;
    private View view2131297796;
    private View view2131297640;

    @UiThread
    public SecurityCheckListActivity_ViewBinding(SecurityCheckListActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecurityCheckListActivity_ViewBinding(final SecurityCheckListActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        // findRequiredView throws when the id is absent, and the text names the field and method
        // for that error message.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
        view2131298068 = view;
        // DebouncingOnClickListener drops a click that comes right after another, so one fast
        // double tap cannot open two screens or popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'filterText' and method 'onViewClicked'");
        target.filterText = Utils.castView(view, R.id.tv_filter, "field 'filterText'", TextView.class);
        view2131297796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297640 = view;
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
        SecurityCheckListActivity target = this.target;
        // Clearing target first makes a second unbind call fail here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rightText = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.noDataLayout = null;
        target.filterText = null;

        // Detaching the listeners stops them from holding the activity after unbinding.
        view2131298068.setOnClickListener(null);
        view2131298068 = null;
        view2131297796.setOnClickListener(null);
        view2131297796 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
    }
}
