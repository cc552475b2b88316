/*
 * Connects SelectReceiverActivity's title, right text, tab and pager fields to views in its
 * layout, and sends clicks on the back and right views to onViewClicked. The one-argument
 * constructor searches the window's decor view. unbind clears the fields and listeners and may be
 * called only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class SelectReceiverActivity_ViewBinding implements Unbinder {
    private SelectReceiverActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View tvRightView;
    private View tvBackView;

    public SelectReceiverActivity_ViewBinding(SelectReceiverActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public SelectReceiverActivity_ViewBinding(final SelectReceiverActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
        tvRightView = view;
        // A debouncing listener, so rapid repeated taps do not call onViewClicked several times in
        // a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // The back view is bound only for its click, and the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SelectReceiverActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rightText = null;
        target.tabLayout = null;
        target.viewpager = null;

        // Removing the listeners stops these views from holding a reference to the activity after
        // unbinding.
        tvRightView.setOnClickListener(null);
        tvRightView = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
