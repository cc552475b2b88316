/*
 * Finds KanBanInitialFragment's views inside the given root view and assigns them to the
 * fragment's package-private fields. Taps on four views are sent to the fragment's
 * onViewClicked(View), which switches on the view id. Every lookup is required: a missing id or a
 * mismatched type throws, and the error names the quoted field or method. unbind() clears the
 * fragment's fields and detaches the four listeners; it throws if it is called a second time.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.view.HorizontalProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KanBanInitialFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind() is detected.
   */
  private KanBanInitialFragment target;

  /**
   * These four views have no field on the fragment. They are kept here only so unbind() can remove
   * their listeners.
   */
  private View viewNineBrand;

  private View viewClock;

  private View viewLog;

  private View viewMessage;

  public KanBanInitialFragment_ViewBinding(final KanBanInitialFragment target, View source) {
    this.target = target;

    View view;
    // Each assignment checks the view's type against the fragment field. For example, if
    // ll_weather were not a LinearLayout, the cast would fail and binding would throw.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'titleLayout'", RelativeLayout.class);
    target.horizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'horizontalProgressBar'", HorizontalProgressBar.class);
    target.startDateText = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateText'", TextView.class);
    target.remainDaysText = Utils.findRequiredViewAsType(source, R.id.tv_remain_days, "field 'remainDaysText'", TextView.class);
    target.finishDateText = Utils.findRequiredViewAsType(source, R.id.tv_finish_date, "field 'finishDateText'", TextView.class);
    target.weatherLayout = Utils.findRequiredViewAsType(source, R.id.ll_weather, "field 'weatherLayout'", LinearLayout.class);
    target.todayImage = Utils.findRequiredViewAsType(source, R.id.iv_today, "field 'todayImage'", ImageView.class);
    target.todayWeatherText = Utils.findRequiredViewAsType(source, R.id.tv_today_weather, "field 'todayWeatherText'", TextView.class);
    target.todayDateText = Utils.findRequiredViewAsType(source, R.id.tv_today_date, "field 'todayDateText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressText'", TextView.class);
    target.tomorrowText = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow, "field 'tomorrowText'", TextView.class);
    target.afterTomorrowText = Utils.findRequiredViewAsType(source, R.id.tv_after_tomorrow, "field 'afterTomorrowText'", TextView.class);
    target.noWeatherLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_weather, "field 'noWeatherLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tv_nine_brand, tv_clock, tv_log and iv_message are exactly the ids that onViewClicked
    // handles.
    view = Utils.findRequiredView(source, R.id.tv_nine_brand, "method 'onViewClicked'");
    viewNineBrand = view;
    // ButterKnife's debouncing listener drops rapid repeated taps before doClick forwards to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clock, "method 'onViewClicked'");
    viewClock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log, "method 'onViewClicked'");
    viewLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    KanBanInitialFragment target = this.target;
    // Failing here stops a second unbind() from touching fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.titleLayout = null;
    target.horizontalProgressBar = null;
    target.startDateText = null;
    target.remainDaysText = null;
    target.finishDateText = null;
    target.weatherLayout = null;
    target.todayImage = null;
    target.todayWeatherText = null;
    target.todayDateText = null;
    target.addressText = null;
    target.tomorrowText = null;
    target.afterTomorrowText = null;
    target.noWeatherLayout = null;
    target.refreshLayout = null;

    // Each listener captures the fragment. Detaching it means the views no longer keep the
    // fragment reachable once the binding is dropped.
    viewNineBrand.setOnClickListener(null);
    viewNineBrand = null;
    viewClock.setOnClickListener(null);
    viewClock = null;
    viewLog.setOnClickListener(null);
    viewLog = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
  }
}
