/*
 * Connects a TaskListFragment to the views inside its layout. The constructor looks up each
 * required view under the given root and stores it in the fragment's fields. It also routes clicks
 * on the jump text and the two radio buttons to the fragment's single onViewClicked handler. Each
 * view that carries a listener is also kept in this object's own fields, so unbind can detach its
 * listener after the fragment's references are cleared. unbind may run only once, and afterwards
 * the fragment's view fields are null, so the fragment must not touch them.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskListFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the binding has already been
     * released.
     */
    private TaskListFragment target;

    /**
     * Held only so unbind can remove the click listener from this view; the same view is stored in
     * the fragment as jumpText.
     */
    private View view2131298730;
    private View view2131298969;
    private View view2131298968;

    /**
     * Every lookup is required: if an id is absent from source or the view has the wrong class,
     * the lookup throws and names the field in its message, so source must already hold the
     * inflated layout.
     */
    public TaskListFragment_ViewBinding(final TaskListFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.hintText = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'hintText'", TextView.class);
        // A view that is both a field and a click target is found once and then cast, so the field
        // and the listener share the same instance.
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'jumpText' and method 'onViewClicked'");
        target.jumpText = Utils.castView(view, R.id.tv_jump, "field 'jumpText'", TextView.class);
        view2131298730 = view;
        // All three click targets forward to the same onViewClicked, which must tell them apart by
        // the clicked view's id; the debouncing listener filters rapid repeat clicks before
        // forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_empty, "field 'emptyLayout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_see_all, "field 'seeAllRB' and method 'onViewClicked'");
        target.seeAllRB = Utils.castView(view, R.id.tv_see_all, "field 'seeAllRB'", RadioButton.class);
        view2131298969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_task_status, "field 'taskStatusRB' and method 'onViewClicked'");
        target.taskStatusRB = Utils.castView(view, R.id.tv_task_status, "field 'taskStatusRB'", RadioButton.class);
        view2131298968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lineView = Utils.findRequiredView(source, R.id.line, "field 'lineView'");
        target.allLayout = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'allLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TaskListFragment target = this.target;
        // A second unbind throws here instead of failing later on the listener fields, which are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.hintText = null;
        target.jumpText = null;
        target.emptyLayout = null;
        target.refreshLayout = null;
        target.seeAllRB = null;
        target.taskStatusRB = null;
        target.lineView = null;
        target.allLayout = null;

        view2131298730.setOnClickListener(null);
        view2131298730 = null;
        view2131298969.setOnClickListener(null);
        view2131298969 = null;
        view2131298968.setOnClickListener(null);
        view2131298968 = null;
    }
}
