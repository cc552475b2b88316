/*
 * Binds an AddEditEventActivity's views to its fields and wires its click handling, then undoes
 * both on unbind. The constructor looks up each required view in a source view and stores ten of
 * them in the activity's fields. It attaches a debounced click listener to seven views, and every
 * one of them forwards to the single target.onViewClicked method. The click views are also held
 * here so unbind can detach their listeners, and unbind may run only once after construction.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.law;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

public class AddEditEventActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it; a null target marks the bindings as already cleared.
     */
    private AddEditEventActivity target;

    /**
     * Each of these seven fields keeps a view that got a click listener, so unbind can remove that
     * listener without another lookup; three of them (back, attachment, close) are bound for
     * clicks only and have no matching activity field.
     */
    private View rightTextClickView;
    private View eventTypeClickView;
    private View emergencyDegreeClickView;
    private View submitClickView;
    private View backClickView;
    private View attachmentClickView;
    private View closeClickView;

    /**
     * Uses the activity window's decor view as the source, so every id is searched across the
     * whole window content.
     */
    public AddEditEventActivity_ViewBinding(AddEditEventActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddEditEventActivity_ViewBinding(final AddEditEventActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        View view;
        // The view is fetched once and reused for both the field cast and the listener; a missing
        // id makes the lookup fail rather than leave the field null.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
        rightTextClickView = view;
        // Every listener calls the same onViewClicked, so the activity must branch on the clicked
        // view's id to tell the seven views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.eventTitleItem = Utils.findRequiredViewAsType(source, R.id.item_event_title, "field 'eventTitleItem'", InputItemView.class);
        view = Utils.findRequiredView(source, R.id.item_event_type, "field 'eventTypeItem' and method 'onViewClicked'");
        target.eventTypeItem = Utils.castView(view, R.id.item_event_type, "field 'eventTypeItem'", InputItemView.class);
        eventTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_emergency_degree, "field 'emergencyDegreeItem' and method 'onViewClicked'");
        target.emergencyDegreeItem = Utils.castView(view, R.id.item_emergency_degree, "field 'emergencyDegreeItem'", InputItemView.class);
        emergencyDegreeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.placeItem = Utils.findRequiredViewAsType(source, R.id.item_place, "field 'placeItem'", InputItemView.class);
        target.describeEdit = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'describeEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'submitText' and method 'onViewClicked'");
        target.submitText = Utils.castView(view, R.id.tv_submit, "field 'submitText'", TextView.class);
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fileNameText = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'fileNameText'", TextView.class);
        target.fileLayout = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'fileLayout'", LinearLayout.class);
        // From here views are looked up for their click handlers only, and nothing is assigned to
        // the activity for them.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_attachment, "method 'onViewClicked'");
        attachmentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddEditEventActivity target = this.target;
        // A second unbind call throws here, before anything is touched, because the first call set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The cleared state is recorded first, before the fields and listeners are reset below.
        this.target = null;

        target.titleText = null;
        target.rightText = null;
        target.eventTitleItem = null;
        target.eventTypeItem = null;
        target.emergencyDegreeItem = null;
        target.placeItem = null;
        target.describeEdit = null;
        target.submitText = null;
        target.fileNameText = null;
        target.fileLayout = null;

        // Listeners are removed before the references are dropped, so these views no longer hold
        // listeners that call back into the activity.
        rightTextClickView.setOnClickListener(null);
        rightTextClickView = null;
        eventTypeClickView.setOnClickListener(null);
        eventTypeClickView = null;
        emergencyDegreeClickView.setOnClickListener(null);
        emergencyDegreeClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        attachmentClickView.setOnClickListener(null);
        attachmentClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
    }
}
