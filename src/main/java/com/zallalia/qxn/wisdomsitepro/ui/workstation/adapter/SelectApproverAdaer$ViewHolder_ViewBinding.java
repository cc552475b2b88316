/*
 * Connects the three views of an approver row to the fields of a SelectApproverAdaer.ViewHolder,
 * and clears those fields again on unbind.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class SelectApproverAdaer$ViewHolder_ViewBinding implements Unbinder {
  private SelectApproverAdaer.ViewHolder target;

  @UiThread
  public SelectApproverAdaer$ViewHolder_ViewBinding(SelectApproverAdaer.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the row layout has no view with that id or the view
    // is of another type, so the layout must contain all three ids.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_approver_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_approver_next, "field 'ivNext'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_approver_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectApproverAdaer.ViewHolder target = this.target;
    // Unbinding works only once: it drops the target and nulls the holder's view fields, and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivNext = null;
    target.tvName = null;
  }
}
