/*
 * Links ActivityDetailActivity's view fields and back-button handler to the views of a layout, and
 * later undoes that link. The constructor looks up each id in the source view and assigns the
 * result to the matching field, failing if a view is missing or has the wrong type. It also keeps
 * the back view, so that unbind can detach the listener it set. unbind nulls every field and
 * stored reference, and it may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a second unbind is
   * detected.
   */
  private ActivityDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor.
   */
  private View view2131297640;

  @UiThread
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    // With no source given, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.activityNameText = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'activityNameText'", TextView.class);
    target.activityStartTimeText = Utils.findRequiredViewAsType(source, R.id.tv_activity_start_time, "field 'activityStartTimeText'", TextView.class);
    target.activityEndTimeText = Utils.findRequiredViewAsType(source, R.id.tv_activity_end_time, "field 'activityEndTimeText'", TextView.class);
    target.activityGroupLeaderText = Utils.findRequiredViewAsType(source, R.id.tv_activity_group_leader, "field 'activityGroupLeaderText'", TextView.class);
    target.activityGroupPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_activity_group_phone, "field 'activityGroupPhoneText'", TextView.class);
    target.activityDeputyGroupLeaderText = Utils.findRequiredViewAsType(source, R.id.tv_activity_deputy_group_leader, "field 'activityDeputyGroupLeaderText'", TextView.class);
    target.pointSettingText = Utils.findRequiredViewAsType(source, R.id.tv_point_setting, "field 'pointSettingText'", TextView.class);
    target.scopeText = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'scopeText'", TextView.class);
    target.activityDetailText = Utils.findRequiredViewAsType(source, R.id.tv_activity_detail, "field 'activityDetailText'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'contentLayout'", LinearLayout.class);
    target.sumPointsGText = Utils.findRequiredViewAsType(source, R.id.tv_sum_points, "field 'sumPointsGText'", TextView.class);
    target.participatePersonsText = Utils.findRequiredViewAsType(source, R.id.tv_participate_persons, "field 'participatePersonsText'", TextView.class);
    target.dangerCountText = Utils.findRequiredViewAsType(source, R.id.tv_danger_count, "field 'dangerCountText'", TextView.class);
    target.sureDangerCountText = Utils.findRequiredViewAsType(source, R.id.tv_sure_danger_count, "field 'sureDangerCountText'", TextView.class);
    target.summaryText = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'summaryText'", TextView.class);
    target.summaryLayout = Utils.findRequiredViewAsType(source, R.id.ll_summary_layout, "field 'summaryLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131297640 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap on back reaches onViewClicked once.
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
    ActivityDetailActivity target = this.target;
    // A second call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.activityNameText = null;
    target.activityStartTimeText = null;
    target.activityEndTimeText = null;
    target.activityGroupLeaderText = null;
    target.activityGroupPhoneText = null;
    target.activityDeputyGroupLeaderText = null;
    target.pointSettingText = null;
    target.scopeText = null;
    target.activityDetailText = null;
    target.contentLayout = null;
    target.sumPointsGText = null;
    target.participatePersonsText = null;
    target.dangerCountText = null;
    target.sureDangerCountText = null;
    target.summaryText = null;
    target.summaryLayout = null;

    // Removing the listener drops the anonymous listener's hold on the target activity.
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
  }
}
