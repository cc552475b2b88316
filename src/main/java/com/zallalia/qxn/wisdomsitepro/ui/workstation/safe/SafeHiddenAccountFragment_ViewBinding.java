/*
 * Finds the fragment's list, refresh layout and empty-state container in a root view the caller
 * supplies, and stores them in the fragment's fields. unbind nulls those fields, and a second call
 * to unbind throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SafeHiddenAccountFragment_ViewBinding implements Unbinder {
    private SafeHiddenAccountFragment target;

    /**
     * Each lookup throws if its id is absent or has the wrong type, and fields assigned before the
     * failure stay set.
     */
    public SafeHiddenAccountFragment_ViewBinding(SafeHiddenAccountFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        SafeHiddenAccountFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding released before the fragment's fields are
        // nulled.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.noDataLayout = null;
    }
}
