/*
 * Binds a BaseSafeDiscloseFragment's view fields to views found under a layout root, and sends
 * clicks on its two radio buttons to the fragment's onViewClicked. The constructor finds and casts
 * each required view and keeps the two clickable ones. unbind later uses them to detach the
 * listeners, and it may run only once per binding.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseSafeDiscloseFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null marks the bindings as cleared.
     */
    private BaseSafeDiscloseFragment target;
    private View reportBtnView;
    private View dateBtnView;

    /**
     * Each required lookup under source throws if the id is absent or the view has the wrong type,
     * so a layout missing any of these five views fails here.
     */
    public BaseSafeDiscloseFragment_ViewBinding(final BaseSafeDiscloseFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", ViewGroup.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // The description names both the field and the method and is used in the error message if
        // rb_report is missing.
        view = Utils.findRequiredView(source, R.id.rb_report, "field 'reportBtn' and method 'onViewClicked'");
        target.reportBtn = Utils.castView(view, R.id.rb_report, "field 'reportBtn'", RadioButton.class);
        reportBtnView = view;
        // The debouncing listener drops a rapid repeat click on any bound view before it reaches
        // the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both buttons share one handler, which receives the clicked view and so can tell them
        // apart by its id.
        view = Utils.findRequiredView(source, R.id.rb_date, "field 'dateBtn' and method 'onViewClicked'");
        target.dateBtn = Utils.castView(view, R.id.rb_date, "field 'dateBtn'", RadioButton.class);
        dateBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BaseSafeDiscloseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind fails at the check above.
        this.target = null;

        target.recyclerView = null;
        target.llNoData = null;
        target.refreshLayout = null;
        target.reportBtn = null;
        target.dateBtn = null;

        // Each anonymous listener captures the fragment, so detaching it stops the views from
        // keeping the fragment reachable.
        reportBtnView.setOnClickListener(null);
        reportBtnView = null;
        dateBtnView.setOnClickListener(null);
        dateBtnView = null;
    }
}
