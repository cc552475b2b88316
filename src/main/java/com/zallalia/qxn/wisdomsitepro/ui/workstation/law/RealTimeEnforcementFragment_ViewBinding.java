/*
 * Binds the fragment's three layout views into its fields and clears them again on unbind. The
 * constructor looks each id up in the given root view and casts it to the field's type, so a
 * missing or mistyped view fails at bind time rather than on first use.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.law;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RealTimeEnforcementFragment_ViewBinding implements Unbinder {
    private RealTimeEnforcementFragment target;

    @UiThread
    public RealTimeEnforcementFragment_ViewBinding(RealTimeEnforcementFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealTimeEnforcementFragment target = this.target;
        // A second unbind throws, because the first call nulls target before it clears the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.noDataLayout = null;
    }
}
