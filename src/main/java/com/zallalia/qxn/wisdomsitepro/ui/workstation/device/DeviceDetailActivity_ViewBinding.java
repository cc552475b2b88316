/*
 * Binds the detail screen's views into DeviceDetailActivity's fields and routes clicks on tv_back
 * to the activity's onViewClicked. The constructor finds each view by ID under a root view, casts
 * it, and stores it in the activity. unbind undoes this by clearing the fields and detaching the
 * click listener. Only the first call to unbind does this; a second call throws
 * IllegalStateException.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Implements Butter Knife's Unbinder, so the owner keeps this object and calls unbind when its
 * views go away.
 */
public class DeviceDetailActivity_ViewBinding implements Unbinder {
    private DeviceDetailActivity target;
    /**
     * Keeps the back view, which has no field in the activity, so that unbind can still remove its
     * listener.
     */
    private View view2131297640;

    @UiThread
    public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's content
        // can be found. The layout must already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up the ID, casts the view to the given class and assigns
        // it. The quoted text names the field in the error raised when the view is missing or has
        // another type.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusText'", TextView.class);
        target.codeText = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'codeText'", TextView.class);
        target.modelText = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'modelText'", TextView.class);
        target.simText = Utils.findRequiredViewAsType(source, R.id.tv_sim, "field 'simText'", TextView.class);
        target.powerText = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'powerText'", TextView.class);
        target.unitText = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'unitText'", TextView.class);
        target.lotText = Utils.findRequiredViewAsType(source, R.id.tv_lot, "field 'lotText'", TextView.class);
        target.deviceTypeText = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'deviceTypeText'", TextView.class);
        target.manufactureText = Utils.findRequiredViewAsType(source, R.id.tv_manufacture, "field 'manufactureText'", TextView.class);
        target.deviceSourceText = Utils.findRequiredViewAsType(source, R.id.tv_device_source, "field 'deviceSourceText'", TextView.class);
        target.rentalCompanyText = Utils.findRequiredViewAsType(source, R.id.tv_rental_company, "field 'rentalCompanyText'", TextView.class);
        target.remarkText = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkText'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Casts to the RefreshLayout interface, not a concrete class, so the field in the activity
        // must be declared with that interface type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", ViewGroup.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_View, "field 'scrollView'", NestedScrollView.class);
        // Only the click listener is bound here; the view itself is kept in the local field, not
        // in the activity.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297640 = view;
        // Butter Knife's debouncing listener drops a click that comes right after another, so a
        // fast double tap reaches onViewClicked once.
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
        DeviceDetailActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears target before the fields, so the guard above trips on any later call.
        this.target = null;

        // Drops the activity's references to its views; any use of these fields after unbind gets
        // null.
        target.titleText = null;
        target.nameText = null;
        target.statusText = null;
        target.codeText = null;
        target.modelText = null;
        target.simText = null;
        target.powerText = null;
        target.unitText = null;
        target.lotText = null;
        target.deviceTypeText = null;
        target.manufactureText = null;
        target.deviceSourceText = null;
        target.rentalCompanyText = null;
        target.remarkText = null;
        target.tabLayout = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.noDataLayout = null;
        target.scrollView = null;

        // The anonymous listener holds the activity, so detaching it frees the activity from the
        // view.
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
    }
}
