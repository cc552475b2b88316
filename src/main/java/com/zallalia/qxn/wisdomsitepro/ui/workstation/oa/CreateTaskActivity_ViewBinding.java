/*
 * Connects CreateTaskActivity's layout to its fields and click handling. The constructor looks up
 * each required view by id, stores it in the activity's field, and gives the five clickable views
 * a debouncing listener that calls onViewClicked, where the view id picks the action. The
 * clickable views are also kept here so that unbind can remove their listeners. unbind clears
 * every reference and works only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

public class CreateTaskActivity_ViewBinding implements Unbinder {
    private CreateTaskActivity target;

    /**
     * These references exist so unbind can detach listeners; the back button has no field in the
     * activity, so backView is its only handle.
     */
    private View rightTextView;
    private View executorItemView;
    private View participantItemView;
    private View dateItemView;
    private View backView;

    public CreateTaskActivity_ViewBinding(CreateTaskActivity target) {
        // Uses the window's decor view as the search root, so this must run after setContentView
        // has built the layout.
        this(target, target.getWindow().getDecorView());
    }

    public CreateTaskActivity_ViewBinding(final CreateTaskActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        View view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
        rightTextView = view;
        // The debouncing listener drops rapid repeated taps before they reach onViewClicked, which
        // helps stop a task from being submitted twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.item_executor, "field 'executorItem' and method 'onViewClicked'");
        target.executorItem = Utils.castView(view, R.id.item_executor, "field 'executorItem'", InputItemView.class);
        executorItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_participant, "field 'participantItem' and method 'onViewClicked'");
        target.participantItem = Utils.castView(view, R.id.item_participant, "field 'participantItem'", InputItemView.class);
        participantItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_date, "field 'dateItem' and method 'onViewClicked'");
        target.dateItem = Utils.castView(view, R.id.item_date, "field 'dateItem'", InputItemView.class);
        dateItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.taskNameEdit = Utils.findRequiredViewAsType(source, R.id.et_task_name, "field 'taskNameEdit'", EditText.class);
        target.taskDescribeEdit = Utils.findRequiredViewAsType(source, R.id.et_task_describe, "field 'taskDescribeEdit'", EditText.class);
        // The back button is bound only for its click; it has no field in the activity.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read and then cleared, so a second call finds null and throws instead of
        // silently clearing again.
        CreateTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rightText = null;
        target.recyclerView = null;
        target.executorItem = null;
        target.participantItem = null;
        target.dateItem = null;
        target.taskNameEdit = null;
        target.taskDescribeEdit = null;

        // Removing the listeners breaks the link from these views back to the activity, whose
        // fields were cleared above.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        executorItemView.setOnClickListener(null);
        executorItemView = null;
        participantItemView.setOnClickListener(null);
        participantItemView = null;
        dateItemView.setOnClickListener(null);
        dateItemView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
