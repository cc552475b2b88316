/*
 * Binds the purchase-settings icon in the purchase list fragment to the fragment's onViewClicked
 * through a debounced listener. The base list bindings are made first. unbind clears the target,
 * detaches the listener and then unbinds the base class, so a second call throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class ApplyPurchaseListFragment_ViewBinding extends OAListFragment_ViewBinding {
  private ApplyPurchaseListFragment target;

  private View ivPurchaseSettingView;

  public ApplyPurchaseListFragment_ViewBinding(final ApplyPurchaseListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Binds the view for its click method only; no field on the fragment receives it.
    view = Utils.findRequiredView(source, R.id.iv_purchase_setting, "method 'onViewClicked'");
    ivPurchaseSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target is what makes a second unbind throw.
    target = null;

    ivPurchaseSettingView.setOnClickListener(null);
    ivPurchaseSettingView = null;

    super.unbind();
  }
}
