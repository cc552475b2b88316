/*
 * Connects DangerReviewActivity's annotated fields to their views and sends taps on seven views to
 * its onViewClicked. The constructor looks up each view by id, assigns it to the activity field
 * and keeps the clickable views so their listeners can be removed later. unbind reverses this once
 * and fails if it is called again.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

public class DangerReviewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the already-unbound marker.
     */
    private DangerReviewActivity target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View reviewStateItemView;
    private View sendInspectItemView;
    private View checkTypeItemView;
    private View rectifyTeamItemView;
    private View endDateItemView;
    private View submitBtnView;
    private View tvBackView;

    @UiThread
    public DangerReviewActivity_ViewBinding(DangerReviewActivity target) {
        // Lookups start at the window's decor view, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DangerReviewActivity_ViewBinding(final DangerReviewActivity target, View source) {
        this.target = target;

        // A missing view or one of the wrong type makes this lookup throw, with the quoted field
        // name in the message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.activityNameText = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'activityNameText'", TextView.class);
        target.reporterText = Utils.findRequiredViewAsType(source, R.id.tv_reporter, "field 'reporterText'", TextView.class);
        target.reportTimeText = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'reportTimeText'", TextView.class);
        target.dangerLevelText = Utils.findRequiredViewAsType(source, R.id.tv_danger_level, "field 'dangerLevelText'", TextView.class);
        target.dangerCategoryText = Utils.findRequiredViewAsType(source, R.id.tv_danger_category, "field 'dangerCategoryText'", TextView.class);
        target.dangerTypeText = Utils.findRequiredViewAsType(source, R.id.tv_danger_type, "field 'dangerTypeText'", TextView.class);
        target.dangerProjectText = Utils.findRequiredViewAsType(source, R.id.tv_danger_project, "field 'dangerProjectText'", TextView.class);
        target.dangerContentText = Utils.findRequiredViewAsType(source, R.id.tv_danger_content, "field 'dangerContentText'", TextView.class);
        target.remarkText = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkText'", TextView.class);
        target.imagesRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imagesRV'", RecyclerView.class);
        View view;
        // The view is looked up once and then used both for the field and for the click listener.
        view = Utils.findRequiredView(source, R.id.item_review_state, "field 'reviewStateItem' and method 'onViewClicked'");
        target.reviewStateItem = Utils.castView(view, R.id.item_review_state, "field 'reviewStateItem'", InputItemView.class);
        reviewStateItemView = view;
        // The Butter Knife debouncing listener ignores rapid repeat taps before passing the tapped
        // view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_send_inspect, "field 'sendInspectItem' and method 'onViewClicked'");
        target.sendInspectItem = Utils.castView(view, R.id.item_send_inspect, "field 'sendInspectItem'", InputItemView.class);
        sendInspectItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_check_type, "field 'checkTypeItem' and method 'onViewClicked'");
        target.checkTypeItem = Utils.castView(view, R.id.item_check_type, "field 'checkTypeItem'", InputItemView.class);
        checkTypeItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The team leader item gets a field but no click listener, since it is filled only from
        // showTeamLeader.
        target.teamLeaderItem = Utils.findRequiredViewAsType(source, R.id.item_team_leader, "field 'teamLeaderItem'", InputItemView.class);
        view = Utils.findRequiredView(source, R.id.item_rectify_team, "field 'rectifyTeamItem' and method 'onViewClicked'");
        target.rectifyTeamItem = Utils.castView(view, R.id.item_rectify_team, "field 'rectifyTeamItem'", InputItemView.class);
        rectifyTeamItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_end_date, "field 'endDateItem' and method 'onViewClicked'");
        target.endDateItem = Utils.castView(view, R.id.item_end_date, "field 'endDateItem'", InputItemView.class);
        endDateItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dangerLayout = Utils.findRequiredViewAsType(source, R.id.ll_danger, "field 'dangerLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = Utils.castView(view, R.id.btn_submit, "field 'submitBtn'", Button.class);
        submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view gets a click listener but no field, because the activity declares no field
        // for it.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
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
        DangerReviewActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from keeping references to its views.
        target.titleText = null;
        target.activityNameText = null;
        target.reporterText = null;
        target.reportTimeText = null;
        target.dangerLevelText = null;
        target.dangerCategoryText = null;
        target.dangerTypeText = null;
        target.dangerProjectText = null;
        target.dangerContentText = null;
        target.remarkText = null;
        target.imagesRV = null;
        target.reviewStateItem = null;
        target.sendInspectItem = null;
        target.checkTypeItem = null;
        target.teamLeaderItem = null;
        target.rectifyTeamItem = null;
        target.endDateItem = null;
        target.dangerLayout = null;
        target.submitBtn = null;

        // Each listener refers to target, so it is removed before the stored view reference is
        // dropped.
        reviewStateItemView.setOnClickListener(null);
        reviewStateItemView = null;
        sendInspectItemView.setOnClickListener(null);
        sendInspectItemView = null;
        checkTypeItemView.setOnClickListener(null);
        checkTypeItemView = null;
        rectifyTeamItemView.setOnClickListener(null);
        rectifyTeamItemView = null;
        endDateItemView.setOnClickListener(null);
        endDateItemView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
