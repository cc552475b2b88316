/*
 * Attaches a DangerDetailActivity's fields to views found by id in its window and routes clicks on
 * the edit, progress and back views to onViewClicked. The clickable views are also kept in fields
 * of their own, so unbind can remove their listeners after clearing the target's fields. Every
 * listener is a DebouncingOnClickListener, which drops a click that arrives right after another
 * one. unbind may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class DangerDetailActivity_ViewBinding implements Unbinder {
  private DangerDetailActivity target;

  /**
   * Held only so that unbind can detach this view's listener.
   */
  private View rightTextView;

  private View seeInspectProgressView;

  /**
   * The back button is bound for clicks only; the activity has no field for it.
   */
  private View backView;

  @UiThread
  public DangerDetailActivity_ViewBinding(DangerDetailActivity target) {
    // Searches the whole window decor, so the content view must be set before binding or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DangerDetailActivity_ViewBinding(final DangerDetailActivity target, View source) {
    // Stored so that unbind can clear the target's fields and detect a repeated call.
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // Looked up once and then cast, so the same view both fills rightText and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    rightTextView = view;
    // The clicked view is passed on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    target.reviewStateText = Utils.findRequiredViewAsType(source, R.id.tv_review_state, "field 'reviewStateText'", TextView.class);
    target.rewardPointText = Utils.findRequiredViewAsType(source, R.id.tv_reward_point, "field 'rewardPointText'", TextView.class);
    target.reviewPersonText = Utils.findRequiredViewAsType(source, R.id.tv_review_person, "field 'reviewPersonText'", TextView.class);
    target.reviewDateText = Utils.findRequiredViewAsType(source, R.id.tv_review_date, "field 'reviewDateText'", TextView.class);
    target.sendInspectText = Utils.findRequiredViewAsType(source, R.id.tv_send_inspect, "field 'sendInspectText'", TextView.class);
    // Same lookup, cast and listener pattern as the edit view.
    view = Utils.findRequiredView(source, R.id.tv_see_inspect_progress, "field 'seeInspectProgressText' and method 'onViewClicked'");
    target.seeInspectProgressText = Utils.castView(view, R.id.tv_see_inspect_progress, "field 'seeInspectProgressText'", TextView.class);
    seeInspectProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.dangerLayout = Utils.findRequiredViewAsType(source, R.id.ll_danger, "field 'dangerLayout'", LinearLayout.class);
    // The lookup fails if tv_back is missing, even though only a click handler uses it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DangerDetailActivity target = this.target;
    // A second unbind throws because the first one dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners are removed; a showDangerDetail callback arriving
    // after this point would meet null fields.
    target.titleText = null;
    target.rightText = null;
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
    target.reviewStateText = null;
    target.rewardPointText = null;
    target.reviewPersonText = null;
    target.reviewDateText = null;
    target.sendInspectText = null;
    target.seeInspectProgressText = null;
    target.dangerLayout = null;

    // Removing the listeners stops the anonymous handlers, which capture the activity, from being
    // held by the views.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    seeInspectProgressView.setOnClickListener(null);
    seeInspectProgressView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
