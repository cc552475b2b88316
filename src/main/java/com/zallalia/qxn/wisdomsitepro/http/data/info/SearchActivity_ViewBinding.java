/*
 * Binds SearchActivity's views in the Butter Knife style. The constructor finds each view in the
 * source by id and assigns it to the activity's package-visible fields. For the four clickable
 * views it installs a DebouncingOnClickListener that forwards to onViewClicked. The one-argument
 * constructor searches the window's decor view, so setContentView must have run first. unbind
 * clears the activity fields and the listeners, and a second call throws IllegalStateException.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    private SearchActivity target;

    /**
     * These raw views are kept only so unbind can remove their click listeners.
     */
    private View tvShowSoftwareView;
    private View tvRightView;
    private View tvShowHardwareView;
    private View tvShowNativeServerView;

    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rvSoftware = Utils.findRequiredViewAsType(source, R.id.rv_software, "field 'rvSoftware'", RecyclerView.class);
        // For clickable views, lookup and cast are split so the raw View can take the listener and
        // be kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_show_software, "field 'tvShowSoftware' and method 'onViewClicked'");
        target.tvShowSoftware = Utils.castView(view, R.id.tv_show_software, "field 'tvShowSoftware'", TextView.class);
        tvShowSoftwareView = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a double
        // tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tv_right shares onViewClicked, and the switch there tells the views apart by id.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.layoutSoftware = Utils.findRequiredViewAsType(source, R.id.layout_software, "field 'layoutSoftware'", LinearLayout.class);
        target.rvHardware = Utils.findRequiredViewAsType(source, R.id.rv_hardware, "field 'rvHardware'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_show_hardware, "field 'tvShowHardware' and method 'onViewClicked'");
        target.tvShowHardware = Utils.castView(view, R.id.tv_show_hardware, "field 'tvShowHardware'", TextView.class);
        tvShowHardwareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.layoutHardware = Utils.findRequiredViewAsType(source, R.id.layout_hardware, "field 'layoutHardware'", LinearLayout.class);
        target.rvNativeServer = Utils.findRequiredViewAsType(source, R.id.rv_native_server, "field 'rvNativeServer'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_show_native_server, "field 'tvShowNativeServer' and method 'onViewClicked'");
        target.tvShowNativeServer = Utils.castView(view, R.id.tv_show_native_server, "field 'tvShowNativeServer'", TextView.class);
        tvShowNativeServerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.layoutNativeServer = Utils.findRequiredViewAsType(source, R.id.layout_native_server, "field 'layoutNativeServer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // The target is read into a local and then nulled, so a second unbind finds null and
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rvSoftware = null;
        target.tvShowSoftware = null;
        target.tvRight = null;
        target.layoutSoftware = null;
        target.rvHardware = null;
        target.tvShowHardware = null;
        target.layoutHardware = null;
        target.rvNativeServer = null;
        target.tvShowNativeServer = null;
        target.layoutNativeServer = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reference the activity.
        tvShowSoftwareView.setOnClickListener(null);
        tvShowSoftwareView = null;

        tvRightView.setOnClickListener(null);
        tvRightView = null;

        tvShowHardwareView.setOnClickListener(null);
        tvShowHardwareView = null;

        tvShowNativeServerView.setOnClickListener(null);
        tvShowNativeServerView = null;
    }
}
