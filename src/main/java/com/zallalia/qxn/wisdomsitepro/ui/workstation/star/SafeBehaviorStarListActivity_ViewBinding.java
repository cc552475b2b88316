/*
 * Binds SafeBehaviorStarListActivity's title, right button, tab strip and pager from its layout
 * with ButterKnife. Clicks on the right and back views go to onViewClicked, which tells them apart
 * by id. unbind clears the fields and both listeners and refuses a second call.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class SafeBehaviorStarListActivity_ViewBinding implements Unbinder {
    private SafeBehaviorStarListActivity target;

    private View rightView;
    private View backView;

    public SafeBehaviorStarListActivity_ViewBinding(SafeBehaviorStarListActivity target) {
        // Without a source, lookups start at the window's decor view, so setContentView must have
        // run first.
        this(target, target.getWindow().getDecorView());
    }

    public SafeBehaviorStarListActivity_ViewBinding(final SafeBehaviorStarListActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        // The right view is fetched once, cast to TextView for rightText, and kept as rightView so
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // The back view has no field on the activity; it is kept only in backView for the click
        // wiring.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SafeBehaviorStarListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rightText = null;
        target.tabLayout = null;
        target.viewpager = null;

        // Listeners are removed before the references are dropped, so the views no longer point at
        // the cleared activity.
        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
