/*
 * Looks up tv_title in a row view and stores it on an ItemSingleTextAdapter.ViewHolder, and unbind
 * releases it again.
 */
package com.zallalia.qxn.wisdomsitepro.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class ItemSingleTextAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemSingleTextAdapter.ViewHolder target;

  public ItemSingleTextAdapter$ViewHolder_ViewBinding(ItemSingleTextAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife throws if the id is absent or the view is not a TextView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemSingleTextAdapter.ViewHolder target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
  }
}
