/*
 * Binds an EventListFragment's list, refresh layout, empty-state group and filter text to its
 * fields from a given source view. It routes filter taps to the fragment's onViewClicked through a
 * debounced listener. The filter view is kept in its own field so unbind can detach that listener
 * after clearing the fragment's fields.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.law;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EventListFragment_ViewBinding implements Unbinder {
    private EventListFragment target;

    private View filterClickView;

    public EventListFragment_ViewBinding(final EventListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", ViewGroup.class);
        View view;
        // One lookup serves both the filterText field and the click listener, and the message
        // names both uses, since a missing tv_filter breaks each.
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'filterText' and method 'onViewClicked'");
        target.filterText = Utils.castView(view, R.id.tv_filter, "field 'filterText'", TextView.class);
        filterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EventListFragment target = this.target;
        // A second unbind throws here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.noDataLayout = null;
        target.filterText = null;

        // Detaching the listener stops the filter view from calling onViewClicked on a fragment
        // whose views have been released.
        filterClickView.setOnClickListener(null);
        filterClickView = null;
    }
}
