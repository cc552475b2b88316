/*
 * Binds AddSafeProtectionActivity's title, content, image label and image list views to its
 * fields. It also sends back and submit clicks to the activity's one onViewClicked handler. unbind
 * undoes both steps and may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class AddSafeProtectionActivity_ViewBinding implements Unbinder {
  private AddSafeProtectionActivity target;

  /**
   * Held only so unbind can remove the submit view's listener later.
   */
  private View view2131298123;

  private View view2131297640;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be set or
   * the required lookups throw.
   */
  public AddSafeProtectionActivity_ViewBinding(AddSafeProtectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSafeProtectionActivity_ViewBinding(final AddSafeProtectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentEdit'", EditText.class);
    target.imageText = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'imageText'", TextView.class);
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'imageRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131297640 = view;
    // The debouncing listener drops a click that comes while an earlier one is still pending, so a
    // double tap reaches onViewClicked once; the handler tells back from submit by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131298123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddSafeProtectionActivity target = this.target;
    // A second call finds target already null and fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.contentEdit = null;
    target.imageText = null;
    target.imageRV = null;

    view2131297640.setOnClickListener(null);
    view2131297640 = null;
    view2131298123.setOnClickListener(null);
    view2131298123 = null;
  }
}
