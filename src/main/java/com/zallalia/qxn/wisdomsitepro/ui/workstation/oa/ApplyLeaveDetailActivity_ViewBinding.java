/*
 * Binds the leave-detail screen's views onto the activity's fields in the ButterKnife style, and
 * releases them again in unbind. The one-argument constructor uses the window's decor view as the
 * root. The two-argument constructor first lets the base binding bind its shared views, then looks
 * up each view here by id and type. Only the back button gets a listener, which forwards clicks to
 * the activity's onViewClicked. unbind clears target first, so it can run once per binding, and it
 * hands off to the base class last.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class ApplyLeaveDetailActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private ApplyLeaveDetailActivity target;
    /**
     * Kept apart from target.ivBack so unbind can still detach the listener after that field has
     * been nulled.
     */
    private View ivBackView;

    public ApplyLeaveDetailActivity_ViewBinding(ApplyLeaveDetailActivity target) {
        // The decor view is the root of the whole window, so every id below is searched in the
        // full content tree.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyLeaveDetailActivity_ViewBinding(final ApplyLeaveDetailActivity target, View source) {
        // Runs first so the base class's views are bound before this class adds its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws an exception naming this description if the layout has no such
        // id, so a missing view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops rapid repeat clicks, so one quick double tap on back
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The remaining views are bound as fields only, with no listeners; findRequiredViewAsType
        // both finds the view and checks its class.
        target.ivCheckStatus = Utils.findRequiredViewAsType(source, R.id.iv_check_status, "field 'ivCheckStatus'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvApplyDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_date_title, "field 'tvApplyDateTitle'", TextView.class);
        target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
        target.tvApplyPersonTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_person_title, "field 'tvApplyPersonTitle'", TextView.class);
        target.tvApplyPerson = Utils.findRequiredViewAsType(source, R.id.tv_apply_person, "field 'tvApplyPerson'", TextView.class);
        target.tvStartTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_time_title, "field 'tvStartTimeTitle'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_time_title, "field 'tvEndTimeTitle'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvApplyLeaveTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_leave_title, "field 'tvApplyLeaveTitle'", TextView.class);
        target.tvApplyLeav = Utils.findRequiredViewAsType(source, R.id.tv_apply_leav, "field 'tvApplyLeav'", TextView.class);
        target.tvApplyReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason_title, "field 'tvApplyReasonTitle'", TextView.class);
        target.tvApplyReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tvApplyReason'", TextView.class);
        target.tvOpinionTitle = Utils.findRequiredViewAsType(source, R.id.tv_opinion_title, "field 'tvOpinionTitle'", TextView.class);
        target.ivCheckPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_check_person_avatar, "field 'ivCheckPersonAvatar'", ImageView.class);
        target.tvCheckPersonName = Utils.findRequiredViewAsType(source, R.id.tv_check_person_name, "field 'tvCheckPersonName'", TextView.class);
        target.tvCheckOpinion = Utils.findRequiredViewAsType(source, R.id.tv_check_opinion, "field 'tvCheckOpinion'", TextView.class);
        target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'tvCheckDate'", TextView.class);
        target.layoutCheckOpinion = Utils.findRequiredViewAsType(source, R.id.layout_check_opinion, "field 'layoutCheckOpinion'", RelativeLayout.class);
        target.tvCheckPass = Utils.findRequiredViewAsType(source, R.id.tv_check_pass, "field 'tvCheckPass'", TextView.class);
        target.tvCheckFail = Utils.findRequiredViewAsType(source, R.id.tv_check_fail, "field 'tvCheckFail'", TextView.class);
        target.layoutCheck = Utils.findRequiredViewAsType(source, R.id.layout_check, "field 'layoutCheck'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ApplyLeaveDetailActivity target = this.target;
        // A second unbind on the same binding lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivCheckStatus = null;
        target.tvRight = null;
        target.tvApplyDateTitle = null;
        target.tvApplyDate = null;
        target.tvApplyPersonTitle = null;
        target.tvApplyPerson = null;
        target.tvStartTimeTitle = null;
        target.tvStartTime = null;
        target.tvEndTimeTitle = null;
        target.tvEndTime = null;
        target.tvApplyLeaveTitle = null;
        target.tvApplyLeav = null;
        target.tvApplyReasonTitle = null;
        target.tvApplyReason = null;
        target.tvOpinionTitle = null;
        target.ivCheckPersonAvatar = null;
        target.tvCheckPersonName = null;
        target.tvCheckOpinion = null;
        target.tvCheckDate = null;
        target.layoutCheckOpinion = null;
        target.tvCheckPass = null;
        target.tvCheckFail = null;
        target.layoutCheck = null;

        // Uses the saved view because target.ivBack was nulled above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        // The base unbind runs last, after this class has released its own fields.
        super.unbind();
    }
}
