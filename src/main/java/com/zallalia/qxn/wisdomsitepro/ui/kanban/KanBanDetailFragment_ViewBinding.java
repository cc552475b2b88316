/*
 * Finds the views of KanBanDetailFragment's layout inside the given root view and stores them in
 * the fragment's fields. It also sends taps on eight views to the fragment's single
 * onViewClicked(View) handler, which must tell them apart by view id. The constructor does every
 * lookup at once. ButterKnife's Utils.findRequired* calls throw if an id is absent or the view has
 * a different type, and the quoted field or method name appears in the error. unbind() undoes all
 * of this: it clears the fragment fields and detaches the listeners. It can run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.view.HorizontalProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KanBanDetailFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can clear the fragment's fields. It is set to null there, which marks this
   * binding as released.
   */
  private KanBanDetailFragment target;

  /**
   * Each viewXxx field keeps a clickable view only so unbind() can remove its listener. Of these
   * eight, only tv_safe_behavior_star is also stored on the fragment.
   */
  private View viewSafeBehaviorStar;

  private View viewNineBrand;

  private View viewProjectProgress;

  private View viewVideoMonitor;

  private View viewBarometer;

  private View viewMessage;

  private View viewLabourSee;

  private View viewPersonSee;

  public KanBanDetailFragment_ViewBinding(final KanBanDetailFragment target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'titleLayout'", RelativeLayout.class);
    target.horizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'horizontalProgressBar'", HorizontalProgressBar.class);
    target.startDateText = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateText'", TextView.class);
    target.remainDaysText = Utils.findRequiredViewAsType(source, R.id.tv_remain_days, "field 'remainDaysText'", TextView.class);
    target.finishDateText = Utils.findRequiredViewAsType(source, R.id.tv_finish_date, "field 'finishDateText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.web_view_container, "field 'webViewContainer'", ViewGroup.class);
    target.totalPersonCountText = Utils.findRequiredViewAsType(source, R.id.tv_total_person_count, "field 'totalPersonCountText'", TextView.class);
    target.managerCountText = Utils.findRequiredViewAsType(source, R.id.tv_manager_count, "field 'managerCountText'", TextView.class);
    target.ownerCountText = Utils.findRequiredViewAsType(source, R.id.tv_owner_count, "field 'ownerCountText'", TextView.class);
    target.supervisorCountText = Utils.findRequiredViewAsType(source, R.id.tv_supervisor_count, "field 'supervisorCountText'", TextView.class);
    target.workerCountText = Utils.findRequiredViewAsType(source, R.id.tv_worker_count, "field 'workerCountText'", TextView.class);
    target.visitorCountText = Utils.findRequiredViewAsType(source, R.id.tv_visitor_count, "field 'visitorCountText'", TextView.class);
    // tv_safe_behavior_star is both a bound field and a click source. It is found once as a plain
    // View, cast to TextView for the field, and the same instance is kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_safe_behavior_star, "field 'safeBehaviorStarText' and method 'onViewClicked'");
    target.safeBehaviorStarText = Utils.castView(view, R.id.tv_safe_behavior_star, "field 'safeBehaviorStarText'", TextView.class);
    viewSafeBehaviorStar = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before doClick runs, so
    // onViewClicked is not re-entered by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view and the ones below are click sources only: the fragment gets no field for them,
    // just the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_nine_brand, "method 'onViewClicked'");
    viewNineBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_progress, "method 'onViewClicked'");
    viewProjectProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_monitor, "method 'onViewClicked'");
    viewVideoMonitor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_barometer, "method 'onViewClicked'");
    viewBarometer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_message is wired the same way as the text views, so onViewClicked receives it with its
    // own id.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_labour_see, "method 'onViewClicked'");
    viewLabourSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_see, "method 'onViewClicked'");
    viewPersonSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    KanBanDetailFragment target = this.target;
    // A second unbind() finds target already null and fails fast rather than dereferencing null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binding no longer refers to the fragment once this
    // method returns.
    this.target = null;

    // Nulling the fragment's view fields keeps the fragment, if it outlives its view, from holding
    // the old view tree.
    target.titleText = null;
    target.titleLayout = null;
    target.horizontalProgressBar = null;
    target.startDateText = null;
    target.remainDaysText = null;
    target.finishDateText = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.webViewContainer = null;
    target.totalPersonCountText = null;
    target.managerCountText = null;
    target.ownerCountText = null;
    target.supervisorCountText = null;
    target.workerCountText = null;
    target.visitorCountText = null;
    target.safeBehaviorStarText = null;

    // Each anonymous listener captures the fragment. Removing it before dropping the reference
    // means the views no longer keep the fragment reachable.
    viewSafeBehaviorStar.setOnClickListener(null);
    viewSafeBehaviorStar = null;
    viewNineBrand.setOnClickListener(null);
    viewNineBrand = null;
    viewProjectProgress.setOnClickListener(null);
    viewProjectProgress = null;
    viewVideoMonitor.setOnClickListener(null);
    viewVideoMonitor = null;
    viewBarometer.setOnClickListener(null);
    viewBarometer = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewLabourSee.setOnClickListener(null);
    viewLabourSee = null;
    viewPersonSee.setOnClickListener(null);
    viewPersonSee = null;
  }
}
