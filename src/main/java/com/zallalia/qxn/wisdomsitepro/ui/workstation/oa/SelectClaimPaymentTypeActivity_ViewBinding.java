/*
 * Binds five view fields of SelectClaimPaymentTypeActivity and routes taps on iv_back, tv_right
 * and btn_new_type to onViewClicked through debouncing listeners. The one-argument constructor
 * uses the window's decor view as the root, so it only works after setContentView. unbind nulls
 * the fields and removes all three listeners; a second call throws IllegalStateException.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class SelectClaimPaymentTypeActivity_ViewBinding implements Unbinder {
  private SelectClaimPaymentTypeActivity target;

  /**
   * These three fields hold the clickable views so unbind can detach their listeners after the
   * activity fields are nulled.
   */
  private View view2131296936;

  private View view2131298068;

  private View view2131296412;

  @UiThread
  public SelectClaimPaymentTypeActivity_ViewBinding(SelectClaimPaymentTypeActivity target) {
    // Delegates with the decor view as root, which lets every id in the content layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectClaimPaymentTypeActivity_ViewBinding(final SelectClaimPaymentTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if iv_back is missing; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298068 = view;
    // Each clickable view gets its own debouncing listener, so one tap calls onViewClicked once;
    // the id inside the method picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the three buttons, the title and the list are bound only as fields, with no listener.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_claim_purchase_type, "field 'rvType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_new_type, "field 'btnNewType' and method 'onViewClicked'");
    target.btnNewType = Utils.castView(view, R.id.btn_new_type, "field 'btnNewType'", Button.class);
    view2131296412 = view;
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
    SelectClaimPaymentTypeActivity target = this.target;
    // The target is cleared first so a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvType = null;
    target.btnNewType = null;

    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131298068.setOnClickListener(null);
    view2131298068 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
