/*
 * Connects each slot field of a BehaviorSafeGroupView to the view with the matching id, and clears
 * those fields again on unbind. The single-argument constructor searches the view itself, so its
 * layout must already be inflated. unbind may run only once; the target reference is dropped
 * first, so a second call fails.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.star;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class BehaviorSafeGroupView_ViewBinding implements Unbinder {
  private BehaviorSafeGroupView target;

  @UiThread
  public BehaviorSafeGroupView_ViewBinding(BehaviorSafeGroupView target) {
    this(target, target);
  }

  @UiThread
  public BehaviorSafeGroupView_ViewBinding(BehaviorSafeGroupView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found has another type, and
    // the quoted field name appears in the message.
    target.avatarImage1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar1, "field 'avatarImage1'", ImageView.class);
    target.nameText1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'nameText1'", TextView.class);
    target.jobText1 = Utils.findRequiredViewAsType(source, R.id.tv_job1, "field 'jobText1'", TextView.class);
    target.avatarImage2 = Utils.findRequiredViewAsType(source, R.id.iv_avatar2, "field 'avatarImage2'", ImageView.class);
    target.nameText2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'nameText2'", TextView.class);
    target.jobText2 = Utils.findRequiredViewAsType(source, R.id.tv_job2, "field 'jobText2'", TextView.class);
    target.avatarImage3 = Utils.findRequiredViewAsType(source, R.id.iv_avatar3, "field 'avatarImage3'", ImageView.class);
    target.nameText3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'nameText3'", TextView.class);
    target.jobText3 = Utils.findRequiredViewAsType(source, R.id.tv_job3, "field 'jobText3'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BehaviorSafeGroupView target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's references to its child views; a later setData call would then fail on
    // the null fields.
    target.avatarImage1 = null;
    target.nameText1 = null;
    target.jobText1 = null;
    target.avatarImage2 = null;
    target.nameText2 = null;
    target.jobText2 = null;
    target.avatarImage3 = null;
    target.nameText3 = null;
    target.jobText3 = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
  }
}
