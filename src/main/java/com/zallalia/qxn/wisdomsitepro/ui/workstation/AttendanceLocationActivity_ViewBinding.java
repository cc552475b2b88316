/*
 * Connects the attendance location screen's title, map, address, remark and submit views to the
 * activity. Taps on remark, submit, back and relocate all go to the one onViewClicked method,
 * which has to tell them apart by view id. unbind clears the fields, removes all four listeners
 * and forgets the target. After that, a second call throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zallalia.qxn.wisdomsitepro.R;

public final class AttendanceLocationActivity_ViewBinding implements Unbinder {
    private AttendanceLocationActivity target;
    /**
     * Each of these four fields holds a tapped view only so that unbind can detach its listener
     * later. Views that are only read, like the map and the address, are not kept here.
     */
    private View view7f090274;
    private View view7f090360;
    private View view7f090354;
    private View view7f090355;

    public AttendanceLocationActivity_ViewBinding(AttendanceLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceLocationActivity_ViewBinding(final AttendanceLocationActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.addressText = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressText'", TextView.class);
        // Remark is both a field and a tap target. It is found once as a plain View, then cast to
        // TextView for the field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_remark, "field 'remarkText' and method 'onViewClicked'");
        // castView fails with the quoted description if the view under that id is not a TextView.
        // A layout change there therefore fails at bind time, not on a later tap.
        target.remarkText = Utils.castView(view, R.id.tv_remark, "field 'remarkText'", TextView.class);
        view7f090360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'submitText' and method 'onViewClicked'");
        target.submitText = Utils.castView(view, R.id.tv_submit, "field 'submitText'", TextView.class);
        view7f090355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Back and relocate are only tap targets, so they get listeners but no activity field.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view7f090354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // If any required id is missing, construction stops at that lookup. Listeners set before
        // that point stay on their views.
        view = Utils.findRequiredView(source, R.id.tv_relocate, "method 'onViewClicked'");
        view7f090274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AttendanceLocationActivity target = this.target;
        // Clearing target first makes any later unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.mapView = null;
        target.addressText = null;
        target.remarkText = null;
        target.submitText = null;

        // Listeners come off in the same order they were put on, and each stored view reference is
        // then dropped.
        view7f090360.setOnClickListener(null);
        view7f090360 = null;
        view7f090355.setOnClickListener(null);
        view7f090355 = null;
        view7f090354.setOnClickListener(null);
        view7f090354 = null;
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
    }
}
