/*
 * Binds SafeHiddenAccountActivity's title text, view pager and tab layout to views under a root
 * view, and forwards clicks on the back view, together with the clicked view, to the activity's
 * onViewClicked. unbind clears the three fields and the listener and can run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class SafeHiddenAccountActivity_ViewBinding implements Unbinder {
    private SafeHiddenAccountActivity target;

    private View view2131297640;

    public SafeHiddenAccountActivity_ViewBinding(SafeHiddenAccountActivity target) {
        // Looks views up from the decor view, so call this only after the activity's content view
        // is in place.
        this(target, target.getWindow().getDecorView());
    }

    public SafeHiddenAccountActivity_ViewBinding(final SafeHiddenAccountActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297640 = view;
        // The listener captures the final target, and clearing it in unbind stops the back view
        // from keeping the activity reachable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SafeHiddenAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.viewPager = null;
        target.tabLayout = null;

        view2131297640.setOnClickListener(null);
        view2131297640 = null;
    }
}
