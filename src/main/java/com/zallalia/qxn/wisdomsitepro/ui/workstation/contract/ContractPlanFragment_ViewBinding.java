/*
 * Binds a ContractPlanFragment's SmartRefreshLayout, RecyclerView and empty-state ViewGroup from a
 * given root view into the fragment's fields, and unbind nulls them again. There is no decor-view
 * constructor, so the caller must pass the fragment's inflated view. No click listeners are
 * attached, so no extra View fields are kept.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ContractPlanFragment_ViewBinding implements Unbinder {
    private ContractPlanFragment target;

    public ContractPlanFragment_ViewBinding(ContractPlanFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ContractPlanFragment target = this.target;
        // After the first unbind target is null, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.llNoData = null;
    }
}
