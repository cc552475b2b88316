/*
 * Looks up a ContractReceiptPayFragment's refresh layout, list and no-data group under the view
 * the caller passes in, and stores them in the fragment's fields. unbind sets those fields back to
 * null. The binding attaches no listeners, and each lookup throws if its id is missing from the
 * layout.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ContractReceiptPayFragment_ViewBinding implements Unbinder {
    private ContractReceiptPayFragment target;

    public ContractReceiptPayFragment_ViewBinding(ContractReceiptPayFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ContractReceiptPayFragment target = this.target;
        // Guards against double teardown: the first unbind nulls target, so any later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.llNoData = null;
    }
}
