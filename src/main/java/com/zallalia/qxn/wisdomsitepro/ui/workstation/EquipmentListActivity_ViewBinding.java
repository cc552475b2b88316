/*
 * Finds the title text, empty-state group, list and refresh layout of EquipmentListActivity in a
 * source view, and stores them on the activity. Clicks on the back text go to the activity's
 * onViewClicked. The back view has no activity field and is kept only so that unbind can remove
 * its listener. unbind clears the four fields and that listener, and throws if called a second
 * time.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 设备列表
 */
public class EquipmentListActivity_ViewBinding implements Unbinder {
    private EquipmentListActivity target;

    private View view2131297640;

    public EquipmentListActivity_ViewBinding(EquipmentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EquipmentListActivity_ViewBinding(final EquipmentListActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        // Cast to ViewGroup, so any layout class used for this id in the XML is accepted.
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", ViewGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // RefreshLayout is an interface, so castView checks that the found view implements it and
        // fails with the field name otherwise.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        // Only the click handler is bound here, because the back text has no field of its own.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EquipmentListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.noDataLayout = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // back into the activity.
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
    }
}
