/*
 * Connects BindPhoneActivity to its layout: finds the title, mobile, SMS-code and get-code views
 * by id, assigns them to the activity's fields, and sends clicks on the get-code text, back icon
 * and bind button to onViewClicked through debouncing listeners. unbind undoes all of this once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View getSmsCodeView;

  private View backView;

  private View bindView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups fail.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mobileEdit'", EditText.class);
    target.smsCodeEdit = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'smsCodeEdit'", EditText.class);
    // The get-code view is both a field and a click target; it is also kept in getSmsCodeView so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'getSmsCodeText' and method 'onViewClicked'");
    target.getSmsCodeText = Utils.castView(view, R.id.tv_get_sms_code, "field 'getSmsCodeText'", TextView.class);
    getSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back icon and bind button are click targets only, with no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.mobileEdit = null;
    target.smsCodeEdit = null;
    target.getSmsCodeText = null;

    // Listeners are detached so the views stop calling into the released activity.
    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
