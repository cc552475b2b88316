/*
 * Binds PointListFragment's views from a given root view with ButterKnife and forwards taps on the
 * filter view to onViewClicked. unbind clears those fields and the listener, and it throws if run
 * twice.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointListFragment_ViewBinding implements Unbinder {
    private PointListFragment target;

    private View filterView;

    /**
     * Unlike the activity bindings there is no decor-view constructor, so the caller must supply
     * the root view to search.
     */
    public PointListFragment_ViewBinding(final PointListFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", ViewGroup.class);
        // The filter view is looked up once and serves both as the filterText field and as the
        // click source; the cast after lookup throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'filterText' and method 'onViewClicked'");
        target.filterText = Utils.castView(view, R.id.tv_filter, "field 'filterText'", TextView.class);
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PointListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.noDataLayout = null;
        target.filterText = null;

        filterView.setOnClickListener(null);
        filterView = null;
    }
}
