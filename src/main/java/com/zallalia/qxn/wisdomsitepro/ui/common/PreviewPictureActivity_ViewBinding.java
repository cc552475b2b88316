/*
 * ButterKnife binding for PreviewPictureActivity. The constructor looks up the image and title
 * views under a root view and assigns them to the activity's fields. It also attaches a debounced
 * click listener on iv_back that calls onViewClicked. unbind reverses both steps and can run only
 * once per binding.
 */
package com.zallalia.qxn.wisdomsitepro.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class PreviewPictureActivity_ViewBinding implements Unbinder {
  private PreviewPictureActivity target;

  /**
   * Holds the back view so unbind can detach its listener later.
   */
  private View view2131296936;

  @UiThread
  public PreviewPictureActivity_ViewBinding(PreviewPictureActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewPictureActivity_ViewBinding(final PreviewPictureActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails when the view is missing or has a different type. The quoted text
    // names the field in that error.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPictureActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.tvTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
  }
}
