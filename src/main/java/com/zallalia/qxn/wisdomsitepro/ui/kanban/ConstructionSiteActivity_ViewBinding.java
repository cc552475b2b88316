/*
 * Wires a ConstructionSiteActivity to its layout. The constructor fills the tvTitle, recyclerView,
 * llNoData and SmartRefreshLayout fields. It gives tv_back a debounced listener that calls the
 * no-argument onViewClicked. unbind clears the fields, removes the listener and may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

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

public class ConstructionSiteActivity_ViewBinding implements Unbinder {
    private ConstructionSiteActivity target;

    private View backView;

    @UiThread
    public ConstructionSiteActivity_ViewBinding(ConstructionSiteActivity target) {
        // Searches the window's decor view, so setContentView must have run first or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConstructionSiteActivity_ViewBinding(final ConstructionSiteActivity target, View source) {

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // ll_no_data is typed only as ViewGroup, so the layout may use any container type for it.
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", ViewGroup.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because this onViewClicked takes no
                // arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConstructionSiteActivity target = this.target;
        // A second unbind throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.llNoData = null;
        target.refreshLayout = null;

        // Removing the listener drops its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;

    }
}
