/*
 * Binds WebViewActivity's views to its fields and sends clicks on the back and right-hand title
 * buttons to its onViewClicked(View). The constructor looks up each required view, stores it and
 * attaches a debouncing click listener. unbind later clears the fields and listeners, and it may
 * be called only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * Also binds the subclasses (InspectionWebDetailActivity, SoftwareInfoActivity, ...), which have
 * no binding of their own; their layouts must hold these ids.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * The tv_back view, kept only so that unbind can remove its click listener.
   */
  private View view2131297640;

  /**
   * The tv_right view, bound both as rightText and as a click target, and kept for the same
   * reason.
   */
  private View view2131298068;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no view given, the lookup runs over the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // tv_right is looked up once as a plain View and then cast, so the same instance serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    view2131298068 = view;
    // Both listeners call the same onViewClicked and pass it the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131297640 = view;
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
    WebViewActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightText = null;
    target.progressBar = null;
    target.webView = null;

    // Removing the listeners drops the anonymous classes' hold on target, so these views no longer
    // keep the activity reachable.
    view2131298068.setOnClickListener(null);
    view2131298068 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
  }
}
