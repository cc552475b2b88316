/*
 * Binds the edit, withdraw and copy buttons of ClaimPaymentSubmitDetailActivity to its
 * onViewClicked through ButterKnife, on top of the views the base binding handles. It keeps each
 * button in a field so unbind can detach it.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class ClaimPaymentSubmitDetailActivity_ViewBinding extends ClaimPaymentDetailActivity_ViewBinding {
  private ClaimPaymentSubmitDetailActivity target;

  private View view2131297620;

  private View view2131297627;

  private View view2131297615;

  public ClaimPaymentSubmitDetailActivity_ViewBinding(ClaimPaymentSubmitDetailActivity target) {
    // Without a source view, lookups start at the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ClaimPaymentSubmitDetailActivity_ViewBinding(final ClaimPaymentSubmitDetailActivity target,
      View source) {
    // The base binding runs first, so the shared views are bound before these listeners are added.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_apply_edit, "method 'onViewClicked'");
    view2131297620 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked;
    // findRequiredView fails if the layout lacks the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_revocation, "method 'onViewClicked'");
    view2131297627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_copy, "method 'onViewClicked'");
    view2131297615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws; listeners are removed and references dropped before
    // super.unbind() clears the base bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297620.setOnClickListener(null);
    view2131297620 = null;
    view2131297627.setOnClickListener(null);
    view2131297627 = null;
    view2131297615.setOnClickListener(null);
    view2131297615 = null;

    super.unbind();
  }
}
