/*
 * Wires a ManagerPeopleActivity to its layout. The constructor looks up four required views and
 * assigns them to the activity's fields, then attaches a click listener to the back button that
 * calls the activity's no-argument onViewClicked. unbind reverses this by clearing those fields
 * and the listener, and it can run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagerPeopleActivity_ViewBinding implements Unbinder {
    private ManagerPeopleActivity target;

    /**
     * Held only so that unbind can remove the click listener from the back button.
     */
    private View backView;

    /**
     * Uses the activity's window decor view as the root in which the views are searched.
     */
    public ManagerPeopleActivity_ViewBinding(ManagerPeopleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ManagerPeopleActivity_ViewBinding(final ManagerPeopleActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", ViewGroup.class);
        // A missing id makes the lookup throw, and the description string names the method in that
        // error.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ManagerPeopleActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.llNoData = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
