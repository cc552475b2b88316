/*
 * Fills LogMessageFragment's annotated view fields from a root view and routes clicks on the
 * filter text to its onViewClicked method. unbind reverses both, nulling the fields and removing
 * the listener. The object is single-use: it must be constructed before the fields are read and
 * unbound at most once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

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

public class LogMessageFragment_ViewBinding implements Unbinder {
    private LogMessageFragment target;

    /**
     * Kept only so that unbind can detach the click listener it set.
     */
    private View tvFilterView;

    @UiThread
    public LogMessageFragment_ViewBinding(final LogMessageFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", ViewGroup.class);
        // One lookup serves both the filterText field and the click handler; castView then checks
        // that the view is a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_filter, "field 'filterText' and method 'onViewClicked'");
        target.filterText = Utils.castView(view, R.id.tv_filter, "field 'filterText'", TextView.class);
        tvFilterView = view;
        // The debouncing listener drops further clicks that arrive in quick succession, so the
        // filter window is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LogMessageFragment target = this.target;
        // Because target is cleared below, a second unbind call throws instead of failing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.llNoData = null;
        target.filterText = null;

        // Removing the listener drops the view's link back to the fragment through target.
        tvFilterView.setOnClickListener(null);
        tvFilterView = null;
    }
}
