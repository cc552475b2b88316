/*
 * Binds the device list screen's views into DeviceListActivity's fields and sends clicks on
 * tv_filter and tv_back to its onViewClicked. unbind clears those fields and detaches both
 * listeners, and it throws IllegalStateException if called a second time.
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

public class DeviceListActivity_ViewBinding implements Unbinder {
    private DeviceListActivity target;
    /**
     * Both clickable views are kept here so unbind can remove their listeners; the activity keeps
     * only tv_filter.
     */
    private View view2131297796;
    private View view2131297640;

    @UiThread
    public DeviceListActivity_ViewBinding(DeviceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceListActivity_ViewBinding(final DeviceListActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", ViewGroup.class);
        // tv_filter is looked up once and used both as the filterText field, which anchors the
        // filter popup, and as a click target. The error text names both uses.
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'filterText' and method 'onViewClicked'");
        target.filterText = Utils.castView(view, R.id.tv_filter, "field 'filterText'", TextView.class);
        view2131297796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Back has no field in the activity; it is bound only for its click.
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
        DeviceListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.noDataLayout = null;
        target.filterText = null;

        // Detaching the listeners drops the references they hold to the activity through the
        // captured target.
        view2131297796.setOnClickListener(null);
        view2131297796 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
    }
}
