/*
 * Connects CreateLeaveActivity's fields and click handlers to the inflated layout with ButterKnife
 * helpers, after the base binding. The back icon and the leave-type, start-date and end-date rows
 * each pass clicks to target.onViewClicked through a debouncing listener. The other views are
 * plain lookups, including the arrow icons and the labels the pickers write into. unbind reverses
 * all of it.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class CreateLeaveActivity_ViewBinding extends BaseCreateActivity_ViewBinding {
    private CreateLeaveActivity target;

    private View view_ic_back;
    private View view_layout_leave_type;
    private View view_layout_start_date;
    private View view_layout_end_date;


    /**
     * Searches from the window's decor view, so ids anywhere in the activity's content resolve.
     */
    public CreateLeaveActivity_ViewBinding(CreateLeaveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateLeaveActivity_ViewBinding(final CreateLeaveActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view_ic_back = view;
        // DebouncingOnClickListener drops a click that comes right after another, before the main
        // thread re-enables clicks, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onViewClicked(p0); }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // et_apply_reason is cast to TextView, which also fits an EditText because EditText
        // extends TextView. The activity only reads it through getText().
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_apply_reason, "field 'etReason'", TextView.class);
        target.ivLeaveTypeNext = Utils.findRequiredViewAsType(source, R.id.iv_leave_type_next, "field 'ivLeaveTypeNext'", ImageView.class);
        target.tvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'tvLeaveType'", TextView.class);

        view = Utils.findRequiredView(source, R.id.layout_leave_type, "field 'layoutLeaveType' and method 'onViewClicked'");
        target.layoutLeaveType = Utils.castView(view, R.id.layout_leave_type, "field 'layoutLeaveType'", RelativeLayout.class);
        view_layout_leave_type = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onViewClicked(p0); }
        });

        target.ivStartDateNext = Utils.findRequiredViewAsType(source, R.id.iv_start_date_next, "field 'ivStartDateNext'", ImageView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);

        // The start and end rows are bound the same way as the type row; in the activity their
        // clicks open the date pickers.
        view = Utils.findRequiredView(source, R.id.layout_start_date, "field 'layoutStartDate' and method 'onViewClicked'");
        target.layoutStartDate = Utils.castView(view, R.id.layout_start_date, "field 'layoutStartDate'", RelativeLayout.class);
        view_layout_start_date = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onViewClicked(p0); }
        });

        target.ivEndDateNext = Utils.findRequiredViewAsType(source, R.id.iv_end_date_next, "field 'ivEndDateNext'", ImageView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);

        view = Utils.findRequiredView(source, R.id.layout_end_date, "field 'layoutEndDate' and method 'onViewClicked'");
        target.layoutEndDate = Utils.castView(view, R.id.layout_end_date, "field 'layoutEndDate'", RelativeLayout.class);
        view_layout_end_date = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onViewClicked(p0); }
        });
    }

    /**
     * target is cleared first, so a second call throws. Then the twelve fields are nulled and the
     * four listeners detached, so the layout no longer holds the activity through them, and
     * super.unbind runs last.
     */
    @Override
    public void unbind() {
        CreateLeaveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.etReason = null;
        target.ivLeaveTypeNext = null;
        target.tvLeaveType = null;
        target.layoutLeaveType = null;
        target.ivStartDateNext = null;
        target.tvStartDate = null;
        target.layoutStartDate = null;
        target.ivEndDateNext = null;
        target.tvEndDate = null;
        target.layoutEndDate = null;

        view_ic_back.setOnClickListener(null);
        view_ic_back = null;
        view_layout_leave_type.setOnClickListener(null);
        view_layout_leave_type = null;
        view_layout_start_date.setOnClickListener(null);
        view_layout_start_date = null;
        view_layout_end_date.setOnClickListener(null);
        view_layout_end_date = null;

        super.unbind();
    }
}
