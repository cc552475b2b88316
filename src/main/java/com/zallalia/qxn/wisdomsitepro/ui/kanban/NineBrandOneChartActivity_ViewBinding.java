/*
 * Connects a NineBrandOneChartActivity to its layout. It fetches the title text view into the
 * activity and registers debounced click listeners on eleven views, the back button and ten item
 * entries, all routed to the same onViewClicked(View). Passing the tapped view lets the activity
 * tell the entries apart. Each clicked view is also kept in a field of this class so unbind can
 * detach its listener; unbind clears the title field and every listener, and it throws if called a
 * second time.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class NineBrandOneChartActivity_ViewBinding implements Unbinder {
    private NineBrandOneChartActivity target;

    /**
     * This field and the ten View fields after it exist only so unbind can reach the views again
     * and null their listeners; this binding gives the activity no field for any of them.
     */
    private View backView;

    private View projectOverviewView;

    private View managerPhoneView;

    private View fireProtectionView;

    private View safeProductView;

    private View civilizedConstructionView;

    private View siteLayoutView;

    private View migrantWorkersView;

    private View projectProgressView;

    private View fivePartView;

    private View projectDesignSketchView;

    /**
     * Convenience constructor that searches from the activity window's decor view, so it must run
     * after the content view is set; otherwise the required lookups find nothing and throw.
     */
    public NineBrandOneChartActivity_ViewBinding(NineBrandOneChartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NineBrandOneChartActivity_ViewBinding(final NineBrandOneChartActivity target, View source) {
        this.target = target;

        View view;
        // Only the title is stored on the activity; the other views here are used for clicks
        // alone.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Each required lookup throws if its id is absent from the layout, so a layout missing any
        // of the eleven views fails at bind time rather than on a click.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops a second tap that arrives before the main thread has
        // processed the first, so a quick double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards the tapped view v, letting one activity method branch on
                // which item was pressed.
                target.onViewClicked(v);
            }
        });
        // The ten item bindings below repeat the back-button pattern: find the view, remember it
        // in a field, then attach a forwarding listener.
        view = Utils.findRequiredView(source, R.id.item_project_overview, "method 'onViewClicked'");
        projectOverviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_manager_phone, "method 'onViewClicked'");
        managerPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_fire_protection, "method 'onViewClicked'");
        fireProtectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_safe_product, "method 'onViewClicked'");
        safeProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_civilized_construction, "method 'onViewClicked'");
        civilizedConstructionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_site_layout, "method 'onViewClicked'");
        siteLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_migrant_workers, "method 'onViewClicked'");
        migrantWorkersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_project_progress, "method 'onViewClicked'");
        projectProgressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_five_part, "method 'onViewClicked'");
        fivePartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_project_design_sketch, "method 'onViewClicked'");
        projectDesignSketchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NineBrandOneChartActivity target = this.target;
        // Guards against a double unbind: the first call nulls target, so a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the view fields, so even if a later step in this method throws,
        // the binding is already marked as unbound.
        this.target = null;

        target.tvTitle = null;

        // Each listener is detached before its field is nulled, because once the field is null the
        // view can no longer be reached.
        backView.setOnClickListener(null);
        backView = null;
        projectOverviewView.setOnClickListener(null);
        projectOverviewView = null;
        managerPhoneView.setOnClickListener(null);
        managerPhoneView = null;
        fireProtectionView.setOnClickListener(null);
        fireProtectionView = null;
        safeProductView.setOnClickListener(null);
        safeProductView = null;
        civilizedConstructionView.setOnClickListener(null);
        civilizedConstructionView = null;
        siteLayoutView.setOnClickListener(null);
        siteLayoutView = null;
        migrantWorkersView.setOnClickListener(null);
        migrantWorkersView = null;
        projectProgressView.setOnClickListener(null);
        projectProgressView = null;
        fivePartView.setOnClickListener(null);
        fivePartView = null;
        projectDesignSketchView.setOnClickListener(null);
        projectDesignSketchView = null;
    }
}
