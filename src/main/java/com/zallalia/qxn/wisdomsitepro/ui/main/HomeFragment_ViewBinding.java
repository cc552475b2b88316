/*
 * Binds HomeFragment to its inflated layout. The constructor looks up each required view, assigns
 * the fragment's view fields, and gives the search field and nine tiles a debouncing click
 * listener that forwards to onViewClicked. Each clicked view is also kept in its own field so
 * unbind can later remove its listener. unbind undoes all of this once and throws if called again.
 */
package com.zallalia.qxn.wisdomsitepro.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cdsp.android.banner.ConvenientBanner;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each of these ten fields holds a view given a click listener, kept only so unbind can detach
   * that listener and drop the reference.
   */
  private View view2131296569;

  private View view2131297009;

  private View view2131297083;

  private View view2131297052;

  private View view2131297062;

  private View view2131297070;

  private View view2131297063;

  private View view2131297058;

  private View view2131297087;

  private View view2131297050;

  /**
   * Must run on the UI thread after source is inflated; findRequiredView throws an exception
   * naming the field or method if an id is missing from the layout.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The search field is both a bound field and a click target, so it is found once, cast to
    // TextView, then given a listener.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    view2131296569 = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are fields only, not click targets, so they are found and cast in one step and
    // need no stored reference.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.layoutRecommendApp = Utils.findRequiredViewAsType(source, R.id.layout_recommend_app, "field 'layoutRecommendApp'", LinearLayout.class);
    target.layoutHotApp = Utils.findRequiredViewAsType(source, R.id.layout_hot_app, "field 'layoutHotApp'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    // From here on the views are click targets only, with no field on the fragment, and the shared
    // local is reused for each.
    view = Utils.findRequiredView(source, R.id.iv_scan_qr_code, "method 'onViewClicked'");
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_software, "method 'onViewClicked'");
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_hardware, "method 'onViewClicked'");
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_native_service, "method 'onViewClicked'");
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ranking_list, "method 'onViewClicked'");
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pact_manager, "method 'onViewClicked'");
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_labour_manager, "method 'onViewClicked'");
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_guide, "method 'onViewClicked'");
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_enter_market, "method 'onViewClicked'");
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding this must call it; nulling the fragment's view fields means it holds no
   * views after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.convenientBanner = null;
    target.layoutRecommendApp = null;
    target.layoutHotApp = null;
    target.layoutSearch = null;
    target.refreshLayout = null;
    target.scrollView = null;

    // Listeners are removed before the references are dropped so the views can no longer call back
    // into the fragment.
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
  }
}
