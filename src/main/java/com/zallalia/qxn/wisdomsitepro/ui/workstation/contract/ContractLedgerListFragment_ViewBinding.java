/*
 * Binds the ledger list fragment's pull-to-refresh layout, its RecyclerView and the empty-state
 * container from the fragment root, and clears them on unbind. Loading, refresh callbacks and
 * toggling of the empty view are not set up here.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ContractLedgerListFragment_ViewBinding implements Unbinder {
    private ContractLedgerListFragment target;

    public ContractLedgerListFragment_ViewBinding(ContractLedgerListFragment target,
                                                  View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                RecyclerView.class);
        // Bound as a plain ViewGroup, so any container type used in the layout passes the cast.
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'",
                ViewGroup.class);
    }

    @Override
    public void unbind() {
        ContractLedgerListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first turns a second unbind into an IllegalStateException.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.llNoData = null;
    }
}
