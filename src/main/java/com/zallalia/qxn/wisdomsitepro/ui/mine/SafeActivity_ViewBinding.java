/*
 * Looks up every view SafeActivity uses in both steps from a root view, assigns nine fields, and
 * connects five click sources to onViewClicked through debouncing listeners. Both step sections
 * are bound at once, even though only one is visible at a time, so a missing id in either section
 * fails at construction. unbind clears the fields and listeners once and throws on a repeat call.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * Binds SafeActivity's title and the views of its two steps (old phone check, new phone), and
 * routes clicks from the back icon, both get-code views, next and sure to onViewClicked.
 */
public class SafeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here marks bindings already released.
   */
  private SafeActivity target;

  /**
   * One field per click source, kept so unbind can remove each listener; the back, next and sure
   * views have no activity field.
   */
  private View ivBackView;

  private View tvGetOldSmsCodeView;

  private View btnNextView;

  private View tvGetSmsCodeView;

  private View btnSureView;

  @UiThread
  public SafeActivity_ViewBinding(SafeActivity target) {
    // Uses the decor view as the root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeActivity_ViewBinding(final SafeActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.verifyOldPhoneLayout = Utils.findRequiredViewAsType(source, R.id.layout_verify_old_phone, "field 'verifyOldPhoneLayout'", LinearLayout.class);
    target.oldPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'oldPhoneText'", TextView.class);
    target.oldSmsCodeEdit = Utils.findRequiredViewAsType(source, R.id.edit_old_sms_code, "field 'oldSmsCodeEdit'", EditText.class);
    // Looked up once for two roles: the getOldSmsCodeText field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_get_old_sms_code, "field 'getOldSmsCodeText' and method 'onViewClicked'");
    target.getOldSmsCodeText = Utils.castView(view, R.id.tv_get_old_sms_code, "field 'getOldSmsCodeText'", TextView.class);
    tvGetOldSmsCodeView = view;
    // The debounced listener ignores clicks until its posted re-enable step runs, so one tap on a
    // get-code view sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The new-number section is bound now, although it stays hidden until step one succeeds.
    target.newPhoneLayout = Utils.findRequiredViewAsType(source, R.id.layout_new_phone, "field 'newPhoneLayout'", LinearLayout.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mobileEdit'", EditText.class);
    target.smsCodeEdit = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'smsCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'getSmsCodeText' and method 'onViewClicked'");
    target.getSmsCodeText = Utils.castView(view, R.id.tv_get_sms_code, "field 'getSmsCodeText'", TextView.class);
    tvGetSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btn_next and btn_sure serve only as click sources; SafeActivity reads its input from the
    // edit fields.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeActivity target = this.target;
    // A second unbind throws instead of passing without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.verifyOldPhoneLayout = null;
    target.oldPhoneText = null;
    target.oldSmsCodeEdit = null;
    target.getOldSmsCodeText = null;
    target.newPhoneLayout = null;
    target.mobileEdit = null;
    target.smsCodeEdit = null;
    target.getSmsCodeText = null;

    // Removing the listeners frees the activity, which each anonymous listener holds.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetOldSmsCodeView.setOnClickListener(null);
    tvGetOldSmsCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvGetSmsCodeView.setOnClickListener(null);
    tvGetSmsCodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
