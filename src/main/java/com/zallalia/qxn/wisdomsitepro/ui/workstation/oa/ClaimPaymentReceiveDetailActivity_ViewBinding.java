/*
 * Wires the pass and fail buttons of ClaimPaymentReceiveDetailActivity to its onViewClicked
 * through ButterKnife, after the base binding has bound the shared views. unbind releases these
 * two before the base bindings.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class ClaimPaymentReceiveDetailActivity_ViewBinding extends ClaimPaymentDetailActivity_ViewBinding {
  private ClaimPaymentReceiveDetailActivity target;

  private View view2131297651;

  private View view2131297657;

  public ClaimPaymentReceiveDetailActivity_ViewBinding(ClaimPaymentReceiveDetailActivity target) {
    // With no source given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ClaimPaymentReceiveDetailActivity_ViewBinding(final ClaimPaymentReceiveDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the view; DebouncingOnClickListener drops rapid
    // repeat clicks before they reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_check_pass, "method 'onViewClicked'");
    view2131297657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_fail, "method 'onViewClicked'");
    view2131297651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; own listeners are cleared before super.unbind() releases the base
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297657.setOnClickListener(null);
    view2131297657 = null;
    view2131297651.setOnClickListener(null);
    view2131297651 = null;

    super.unbind();
  }
}
