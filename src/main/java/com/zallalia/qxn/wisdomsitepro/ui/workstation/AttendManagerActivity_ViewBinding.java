/*
 * Looks up the attendance manager screen's title, list, refresh layout and empty-data container
 * under a root view and stores them in the activity's fields. It also sends back-button taps to
 * the activity's onViewClicked, and unbind clears all of this again.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttendManagerActivity_ViewBinding implements Unbinder {
    private AttendManagerActivity target;
    /**
     * Holds the back button only so that unbind can remove its click listener.
     */
    private View view7f090354;

    public AttendManagerActivity_ViewBinding(AttendManagerActivity target) {
        // The window's decor view is the root for every lookup, so the activity's layout must be
        // set before this runs. Otherwise each required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public AttendManagerActivity_ViewBinding(final AttendManagerActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view7f090354 = view;
        // The debouncing listener ignores repeat taps that arrive before the main thread
        // re-enables it, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AttendManagerActivity target = this.target;
        // A second unbind call fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.noDataLayout = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity.
        view7f090354.setOnClickListener(null);
        view7f090354 = null;
    }
}
