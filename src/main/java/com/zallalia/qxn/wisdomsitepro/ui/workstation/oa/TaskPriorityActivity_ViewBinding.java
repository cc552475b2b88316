/*
 * Wires a TaskPriorityActivity to its layout. The title and done text are stored in the activity's
 * fields. The done view, the back view and the three priority option views each get a click
 * listener that forwards to onViewClicked. Each of these views is also kept here so unbind can
 * detach its listener after clearing the activity's fields, and unbind may be called only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class TaskPriorityActivity_ViewBinding implements Unbinder {
    private TaskPriorityActivity target;

    private View view2131298752;
    private View view2131298306;
    private View view2131298885;
    private View view2131298512;
    private View view2131298746;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or every required lookup fails.
     */
    public TaskPriorityActivity_ViewBinding(TaskPriorityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups are required: a missing id, or a view of another class, throws with a message naming
     * the field or method.
     */
    public TaskPriorityActivity_ViewBinding(final TaskPriorityActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
        view2131298752 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back and priority views are not stored on the activity; they are looked up only to
        // attach a listener, and their only reference is the field here.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131298306 = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked,
        // which dispatches by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_normal, "method 'onViewClicked'");
        view2131298885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_important, "method 'onViewClicked'");
        view2131298512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_urge, "method 'onViewClicked'");
        view2131298746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TaskPriorityActivity target = this.target;
        // target doubles as the bound flag; a second unbind throws here instead of dereferencing
        // the view fields, which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rightText = null;

        view2131298752.setOnClickListener(null);
        view2131298752 = null;
        view2131298306.setOnClickListener(null);
        view2131298306 = null;
        view2131298885.setOnClickListener(null);
        view2131298885 = null;
        view2131298512.setOnClickListener(null);
        view2131298512 = null;
        view2131298746.setOnClickListener(null);
        view2131298746 = null;
    }
}
