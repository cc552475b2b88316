/*
 * Wires a SafeInspectionFragment to its layout. The constructor finds the list, the empty-state
 * group and the refresh layout in the given root view and stores them in the fragment's fields,
 * and unbind clears those fields again. Each lookup throws if the id is missing or the view has
 * another type.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SafeInspectionFragment_ViewBinding implements Unbinder {
    private SafeInspectionFragment target;

    public SafeInspectionFragment_ViewBinding(SafeInspectionFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", ViewGroup.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SafeInspectionFragment target = this.target;
        // Unbinding is allowed only once, because target is set to null here. A second call throws
        // instead of running on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.llNoData = null;
        target.refreshLayout = null;
    }
}
