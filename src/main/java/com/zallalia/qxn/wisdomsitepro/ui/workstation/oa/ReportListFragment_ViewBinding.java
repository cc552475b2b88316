/*
 * Connects ReportListFragment's view fields to views found under the given root. Taps on tv_jump
 * are routed to onViewClicked through a debouncing listener. unbind reverses this by nulling the
 * fields and removing the listener; a second unbind throws IllegalStateException.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportListFragment_ViewBinding implements Unbinder {
    private ReportListFragment target;

    /**
     * Keeps the tv_jump view so unbind can detach its click listener after the fragment field is
     * nulled.
     */
    private View view2131297863;

    @UiThread
    public ReportListFragment_ViewBinding(final ReportListFragment target, View source) {
        this.target = target;

        View view;
        // Fails with an exception if the id is missing under source or the view is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.hintText = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'hintText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'jumpText' and method 'onViewClicked'");
        target.jumpText = Utils.castView(view, R.id.tv_jump, "field 'jumpText'", TextView.class);
        view2131297863 = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, which
        // keeps double taps from opening two create screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_empty, "field 'emptyLayout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ReportListFragment target = this.target;
        // The target is cleared first so a repeated unbind is detected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.hintText = null;
        target.jumpText = null;
        target.emptyLayout = null;
        target.refreshLayout = null;

        view2131297863.setOnClickListener(null);
        view2131297863 = null;
    }
}
