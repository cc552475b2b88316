/*
 * Fills PayrollListActivity's view fields from the activity's views and sends clicks on the back
 * view to its onViewClicked method. unbind nulls every field it set and removes that listener.
 * Each binding object can be unbound once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayrollListActivity_ViewBinding implements Unbinder {
    private PayrollListActivity target;
    private View tvBackView;

    @UiThread
    public PayrollListActivity_ViewBinding(PayrollListActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayrollListActivity_ViewBinding(final PayrollListActivity target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted field name when the id is missing or the
        // view has a different type, so a layout mismatch shows up at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'etSearch'", EditText.class);
        target.selectButton = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'selectButton'", RadioButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", ViewGroup.class);
        // The back view has no field on the activity; it is kept here only so that unbind can
        // remove its listener.
        View view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
        // The debouncing listener drops further clicks that arrive in quick succession before
        // calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayrollListActivity target = this.target;
        // Because target is cleared first, a second unbind call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.etSearch = null;
        target.selectButton = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.noDataLayout = null;

        // Clearing the listener removes the back view's link to the activity.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
