/*
 * Connects MobileLawDetailEventActivity's fields to its layout. Each view is found by id and
 * checked against the field's type, and tv_back clicks go through a debouncing listener to
 * onViewClicked. The one-argument constructor uses the window's decor view as the search root, so
 * the content view must already be set. unbind nulls all seven fields and the back listener, and
 * throws if it is called again.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.law;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

public class MobileLawDetailEventActivity_ViewBinding implements Unbinder {
    private MobileLawDetailEventActivity target;

    private View viewBack;

    @UiThread
    public MobileLawDetailEventActivity_ViewBinding(MobileLawDetailEventActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MobileLawDetailEventActivity_ViewBinding(final MobileLawDetailEventActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails, with the quoted field name in its message, if the id is missing or
        // the view has a different type.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.eventTitleItem = Utils.findRequiredViewAsType(source, R.id.item_event_title, "field 'eventTitleItem'", InputItemView.class);
        target.eventTypeItem = Utils.findRequiredViewAsType(source, R.id.item_event_type, "field 'eventTypeItem'", InputItemView.class);
        target.emergencyDegreeItem = Utils.findRequiredViewAsType(source, R.id.item_emergency_degree, "field 'emergencyDegreeItem'", InputItemView.class);
        target.placeItem = Utils.findRequiredViewAsType(source, R.id.item_place, "field 'placeItem'", InputItemView.class);
        target.describeEdit = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'describeEdit'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // tv_back has no field; the view is kept in viewBack only so unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileLawDetailEventActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind fail at the check above
        // instead of running twice.
        this.target = null;

        target.titleText = null;
        target.eventTitleItem = null;
        target.eventTypeItem = null;
        target.emergencyDegreeItem = null;
        target.placeItem = null;
        target.describeEdit = null;
        target.recyclerView = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
