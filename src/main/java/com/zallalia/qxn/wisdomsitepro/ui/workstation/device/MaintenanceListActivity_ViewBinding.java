/*
 * Connects MaintenanceListActivity's view fields to the views in its layout and routes taps on
 * back, new and filter to its onViewClicked method. Each click goes through a
 * DebouncingOnClickListener, which filters out rapid repeat taps. The three clickable views are
 * kept so that unbind can detach their listeners and clear every bound field.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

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

public class MaintenanceListActivity_ViewBinding implements Unbinder {
    private MaintenanceListActivity target;

    private View view2131298068;
    private View view2131297796;
    private View view2131297640;

    /**
     * Uses the window's decor view as the root, so the activity's content must be set before this
     * runs.
     */
    @UiThread
    public MaintenanceListActivity_ViewBinding(MaintenanceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintenanceListActivity_ViewBinding(final MaintenanceListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field name if the layout lacks that id or it
        // has the wrong type.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
        view2131298068 = view;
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

    /**
     * May run only once per instance. target is nulled first, so a second call throws instead of
     * touching views that were already cleared.
     */
    @Override
    public void unbind() {
        MaintenanceListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rightText = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.noDataLayout = null;
        target.filterText = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // hold it after unbinding.
        view2131298068.setOnClickListener(null);
        view2131298068 = null;
        view2131297796.setOnClickListener(null);
        view2131297796 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
    }
}
