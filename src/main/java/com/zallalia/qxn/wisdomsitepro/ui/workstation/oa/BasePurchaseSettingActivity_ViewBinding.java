/*
 * Connects the activity's annotated fields and click method to views found in a layout, and later
 * undoes that link. The constructor looks up each view by id and stores it in the target's field.
 * For the back and right buttons, it also installs listeners that call onViewClicked. unbind
 * clears those fields and listeners, and it may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class BasePurchaseSettingActivity_ViewBinding implements Unbinder {
    private BasePurchaseSettingActivity target;

    /**
     * The views that received click listeners, kept so that unbind can remove those listeners.
     */
    private View view2131296936;
    private View view2131298068;

    @UiThread
    public BasePurchaseSettingActivity_ViewBinding(BasePurchaseSettingActivity target) {
        // Uses the window's decor view as the search root, so every id must already be present in
        // the activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BasePurchaseSettingActivity_ViewBinding(final BasePurchaseSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; its message names the field and the method
        // that need the view.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296936 = view;
        // Debouncing drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131298068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BasePurchaseSettingActivity target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.recyclerView = null;
        target.tvNoData = null;
        target.llNoData = null;

        // The listeners are removed so that these views stop holding a reference to the activity.
        view2131296936.setOnClickListener(null);
        view2131296936 = null;
        view2131298068.setOnClickListener(null);
        view2131298068 = null;
    }
}
