/*
 * Connects the four views of a read-only approver row to the fields of a
 * ShowApproverAdaer.ViewHolder: the avatar, the next arrow, the name and a status label.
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

public class ShowApproverAdaer$ViewHolder_ViewBinding implements Unbinder {
  private ShowApproverAdaer.ViewHolder target;

  @UiThread
  public ShowApproverAdaer$ViewHolder_ViewBinding(ShowApproverAdaer.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type raises an exception at bind time. The same row
    // layout must therefore also contain the status view with id tv_check_status.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_approver_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_approver_next, "field 'ivNext'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_approver_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowApproverAdaer.ViewHolder target = this.target;
    // Bindings can be cleared once: the target is dropped and all four fields are nulled, and a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivNext = null;
    target.tvName = null;
    target.tvStatus = null;
  }
}
