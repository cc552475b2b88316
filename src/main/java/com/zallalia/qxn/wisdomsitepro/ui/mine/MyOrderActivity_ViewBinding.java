/*
 * Binds MyOrderActivity's view fields by id from a source view and sends clicks on iv_back and
 * layout_pick_project to its onViewClicked; unbind undoes all of this and may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
    private MyOrderActivity target;

    private View ivBackView;
    private View layoutPickProjectView;

    public MyOrderActivity_ViewBinding(MyOrderActivity target) {
        // Takes the window's decor view as the source, so lookups cover the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
        this.target = target;

        // Each required lookup fails at once if its id is missing from the layout or has the wrong
        // type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
        // project fetches or open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a click listener is bound here; the project row has no field in the activity.
        view = Utils.findRequiredView(source, R.id.layout_pick_project, "method 'onViewClicked'");
        layoutPickProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyOrderActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvProjectName = null;
        target.recyclerView = null;
        target.tvNoData = null;
        target.llNoData = null;
        target.refreshLayout = null;

        // Removing the listeners stops the views from holding a reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        layoutPickProjectView.setOnClickListener(null);
        layoutPickProjectView = null;
    }
}
