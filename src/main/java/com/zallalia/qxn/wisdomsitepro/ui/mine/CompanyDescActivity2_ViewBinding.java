/*
 * Looks up CompanyDescActivity2's title and content views in a source view. It gives the back icon
 * a debouncing listener that calls onViewClicked. unbind nulls both fields and detaches the
 * listener, and a second unbind throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * Binds CompanyDescActivity2's title and content, and routes clicks from the back icon to
 * onViewClicked.
 */
public class CompanyDescActivity2_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so a repeat call can be detected.
   */
  private CompanyDescActivity2 target;

  /**
   * Held only so unbind can remove the listener.
   */
  private View ivBackView;

  @UiThread
  public CompanyDescActivity2_ViewBinding(CompanyDescActivity2 target) {
    // Lookups run from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDescActivity2_ViewBinding(final CompanyDescActivity2 target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or is not a TextView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentText'", TextView.class);
    // The back icon binds only a method, so the view is stored here and not on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    CompanyDescActivity2 target = this.target;
    // A repeat unbind throws here before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.contentText = null;

    // Removes the listener, which drops the reference the anonymous class holds to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
