/*
 * Connects ProductMarketActivity to its layout. It looks up six views by id and stores them in the
 * activity's fields. It wires the expand text, expand icon and back button to onViewClicked,
 * passing the tapped view, so the activity can branch on its id. unbind clears those fields and
 * detaches all three listeners.
 */
package com.zallalia.qxn.wisdomsitepro.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class ProductMarketActivity_ViewBinding implements Unbinder {
  private ProductMarketActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View tvExpandView;

  private View ivExpandView;

  private View ivBackView;

  public ProductMarketActivity_ViewBinding(ProductMarketActivity target) {
    // Searches the whole window content from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProductMarketActivity_ViewBinding(final ProductMarketActivity target, View source) {
    this.target = target;

    View view;
    target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rv_classes, "field 'rvClasses'", RecyclerView.class);
    // The expand text is fetched once and serves both as the tvExpand field and as the click
    // source. castView checks that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'onViewClicked'");
    target.tvExpand = Utils.castView(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    tvExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    // The expand icon is handled the same way: it is both the ivExpand field and a toggle trigger.
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = Utils.castView(view, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    ivExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutExpand = Utils.findRequiredViewAsType(source, R.id.layout_expand, "field 'layoutExpand'", LinearLayout.class);
    target.tvSoftwareMarketTitle = Utils.findRequiredViewAsType(source, R.id.tv_software_market_title, "field 'tvSoftwareMarketTitle'", TextView.class);
    target.rvSoftware = Utils.findRequiredViewAsType(source, R.id.rv_software, "field 'rvSoftware'", RecyclerView.class);
    // The back button has no activity field; it only gets a click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductMarketActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClasses = null;
    target.tvExpand = null;
    target.ivExpand = null;
    target.layoutExpand = null;
    target.tvSoftwareMarketTitle = null;
    target.rvSoftware = null;

    // Detaching the listeners drops their references to the activity.
    tvExpandView.setOnClickListener(null);
    tvExpandView = null;
    ivExpandView.setOnClickListener(null);
    ivExpandView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
