/*
 * Connects ProductListActivity to its layout. It looks up the title, list and placeholder views by
 * id, stores them in the activity's fields and routes back-button taps to onViewClicked. unbind
 * reverses this: it clears those fields and detaches the click listener.
 */
package com.zallalia.qxn.wisdomsitepro.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  private View ivBackView;

  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Uses the window's decor view as the root, so the views are searched across the whole content
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at once if an id is missing or has a different view type, instead
    // of leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    // The back view is kept in ivBackView only so unbind can detach its listener. The debouncing
    // listener ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvProduct = null;
    target.llNoData = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
