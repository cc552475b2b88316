/*
 * Binds FeedBackActivity's title and input views into its fields and attaches click listeners to
 * the back and submit views. Both listeners forward to onViewClicked. The views are looked up
 * under the activity's decor view unless another root is given. unbind reverses the binding: it
 * clears the fields, detaches the listeners and drops the target, and it may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131296936;

  /**
   * Kept so unbind can detach the submit button's listener.
   */
  private View view2131298123;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception when the layout lacks the id or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editFeedBack = Utils.findRequiredViewAsType(source, R.id.edit_feed_back, "field 'editFeedBack'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296936 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131298123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editFeedBack = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131298123.setOnClickListener(null);
    view2131298123 = null;
  }
}
