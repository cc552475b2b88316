/*
 * Looks up MobileLawActivity's views by id, assigns them to its fields, and routes clicks on
 * tv_right and tv_back to onViewClicked. The one-argument constructor searches the window's decor
 * view, so it must run after setContentView or the required lookups fail. unbind nulls every field
 * and removes both click listeners. A second call to unbind throws, because target is already
 * null.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.law;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class MobileLawActivity_ViewBinding implements Unbinder {
    private MobileLawActivity target;

    /**
     * These views are kept only so unbind can remove the listeners installed on them.
     */
    private View viewRight;
    private View viewBack;

    @UiThread
    public MobileLawActivity_ViewBinding(MobileLawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MobileLawActivity_ViewBinding(final MobileLawActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
        viewRight = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not run
        // onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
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
        MobileLawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.titleText = null;
        target.rightText = null;
        target.tabLayout = null;
        target.viewpager = null;

        viewRight.setOnClickListener(null);
        viewRight = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
