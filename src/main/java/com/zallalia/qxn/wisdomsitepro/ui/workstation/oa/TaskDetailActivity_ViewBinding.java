/*
 * Binds the task-detail screen's views from a root view into fields of TaskDetailActivity and
 * routes clicks on six of them to the activity's single onViewClicked(View), which tells them
 * apart by view id. The constructor fills the activity's fields and attaches debounced listeners.
 * Private fields keep each clicked view. unbind() later reverses both steps once: it clears the
 * activity's fields, then detaches every listener through those kept references. A second unbind()
 * throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind(), so a null value means the bindings were
   * already cleared.
   */
  private TaskDetailActivity target;

  /**
   * This and the following View fields keep each clickable view so unbind() can remove its
   * listener. For tv_back, iv_file, iv_picture and tv_send they are the only references, because
   * the activity has no field for those views.
   */
  private View view7f090714;

  private View view7f0902fb;

  private View view7f090568;

  private View view7f0902c5;

  private View view7f0902e7;

  private View view7f09072b;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below will throw.
   */
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // Looked up once and then cast, because the same view both fills rightText and gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    view7f090714 = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier click is
    // still being handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskNameText = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'taskNameText'", TextView.class);
    target.startDateText = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateText'", TextView.class);
    target.endDateText = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'endDateText'", TextView.class);
    target.originatorText = Utils.findRequiredViewAsType(source, R.id.tv_originator, "field 'originatorText'", TextView.class);
    target.executorText = Utils.findRequiredViewAsType(source, R.id.tv_executor, "field 'executorText'", TextView.class);
    target.participantText = Utils.findRequiredViewAsType(source, R.id.tv_participant, "field 'participantText'", TextView.class);
    target.describeText = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'describeText'", TextView.class);
    target.imagesRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imagesRV'", RecyclerView.class);
    target.dynamicRV = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'dynamicRV'", RecyclerView.class);
    target.dynamicText = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'dynamicText'", TextView.class);
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'messageEdit'", EditText.class);
    target.delayText = Utils.findRequiredViewAsType(source, R.id.tv_delay, "field 'delayText'", TextView.class);
    target.importantText = Utils.findRequiredViewAsType(source, R.id.tv_important, "field 'importantText'", TextView.class);
    target.withdrawImage = Utils.findRequiredViewAsType(source, R.id.iv_withdraw, "field 'withdrawImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_start_task, "field 'startTaskImage' and method 'onViewClicked'");
    target.startTaskImage = Utils.castView(view, R.id.iv_start_task, "field 'startTaskImage'", ImageView.class);
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_View, "field 'scrollView'", NestedScrollView.class);
    target.sendLayout = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'sendLayout'", LinearLayout.class);
    target.urgeText = Utils.findRequiredViewAsType(source, R.id.tv_urge, "field 'urgeText'", TextView.class);
    // Bound only for its click; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f090568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_file, "method 'onViewClicked'");
    view7f0902c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture, "method 'onViewClicked'");
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    view7f09072b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    // Clearing target before the fields are nulled makes any later call fail here instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightText = null;
    target.taskNameText = null;
    target.startDateText = null;
    target.endDateText = null;
    target.originatorText = null;
    target.executorText = null;
    target.participantText = null;
    target.describeText = null;
    target.imagesRV = null;
    target.dynamicRV = null;
    target.dynamicText = null;
    target.messageEdit = null;
    target.delayText = null;
    target.importantText = null;
    target.withdrawImage = null;
    target.startTaskImage = null;
    target.scrollView = null;
    target.sendLayout = null;
    target.urgeText = null;

    // Detaching the listeners stops these views from calling back into the activity after it is
    // unbound.
    view7f090714.setOnClickListener(null);
    view7f090714 = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f090568.setOnClickListener(null);
    view7f090568 = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f09072b.setOnClickListener(null);
    view7f09072b = null;
  }
}
