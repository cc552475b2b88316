/*
 * Binds ModifyInfoActivity's title, field-title and input views into its fields and attaches click
 * listeners to the back and submit views. Both listeners forward to onViewClicked. Lookups start
 * from the decor view unless another root is given. unbind nulls those fields, detaches both
 * listeners and clears the target, and a second call throws.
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

public class ModifyInfoActivity_ViewBinding implements Unbinder {
  private ModifyInfoActivity target;

  /**
   * Stored so unbind can remove the back button's listener.
   */
  private View view2131296936;

  /**
   * Stored so unbind can remove the submit button's listener.
   */
  private View view2131298123;

  @UiThread
  public ModifyInfoActivity_ViewBinding(ModifyInfoActivity target) {
    // Looks views up under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyInfoActivity_ViewBinding(final ModifyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the expected type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvModifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_modify_title, "field 'tvModifyTitle'", TextView.class);
    target.editModify = Utils.findRequiredViewAsType(source, R.id.edit_modify, "field 'editModify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296936 = view;
    // The debouncing listener ignores rapid repeat clicks before calling the activity.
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
    ModifyInfoActivity target = this.target;
    // Guards against unbinding twice, since target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvModifyTitle = null;
    target.editModify = null;

    // Detaching the listeners releases their hold on the activity.
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131298123.setOnClickListener(null);
    view2131298123 = null;
  }
}
