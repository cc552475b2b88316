/*
 * Connects SwitchProjectActivity to its layout. The constructor looks up the title, right-hand
 * text, tips text and project list and stores them in the activity's fields. It sends clicks on
 * tv_right, iv_back, tv_submit and tv_contact to onViewClicked through debouncing listeners.
 * unbind reverses all of this once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class SwitchProjectActivity_ViewBinding implements Unbinder {
    private SwitchProjectActivity target;

    /**
     * Each clickable view is kept so that unbind can detach its listener.
     */
    private View view2131298068;

    private View view2131296936;

    private View view2131298123;

    private View view2131297692;

    @UiThread
    public SwitchProjectActivity_ViewBinding(SwitchProjectActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view, so
        // the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SwitchProjectActivity_ViewBinding(final SwitchProjectActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredView fails with an exception naming the field or method if the id is absent
        // from the layout, rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131298068 = view;
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so
        // a double tap on submit does not trigger two switch requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view2131298123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
        view2131297692 = view;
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
        // The target is cleared first, so a second unbind fails at the null check instead of
        // clearing the bindings twice.
        SwitchProjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.tvTips = null;
        target.rvProject = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        view2131298068.setOnClickListener(null);
        view2131298068 = null;
        view2131296936.setOnClickListener(null);
        view2131296936 = null;
        view2131298123.setOnClickListener(null);
        view2131298123 = null;
        view2131297692.setOnClickListener(null);
        view2131297692 = null;
    }
}
