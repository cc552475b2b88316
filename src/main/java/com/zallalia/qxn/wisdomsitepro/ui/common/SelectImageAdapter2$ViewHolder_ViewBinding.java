/*
 * ButterKnife binding for an image row's view holder in SelectImageAdapter2. It assigns the image
 * and remove-button ImageViews found under the item view. It attaches no listeners, because the
 * adapter sets click handling itself on each bind. unbind clears both fields once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class SelectImageAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private SelectImageAdapter2.ViewHolder target;

  @UiThread
  public SelectImageAdapter2$ViewHolder_ViewBinding(SelectImageAdapter2.ViewHolder target,
      View source) {
    // The item view passed in is the lookup root. There is no decor-view form, because a holder is
    // not an activity.
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImg'", ImageView.class);
    target.unSelectImg = Utils.findRequiredViewAsType(source, R.id.iv_unselect_img, "field 'unSelectImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectImageAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws, since target is nulled here.
    this.target = null;

    target.ivImg = null;
    target.unSelectImg = null;
  }
}
