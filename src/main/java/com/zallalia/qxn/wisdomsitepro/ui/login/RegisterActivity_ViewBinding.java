/*
 * Fills RegisterActivity's view fields from a source view. It gives each of the four clickable
 * views a debouncing listener that forwards to the activity's single onViewClicked. Each clicked
 * view is kept in a private field so unbind can detach its listener later. unbind may run only
 * once, and afterwards every field it filled on the activity is null.
 */
package com.zallalia.qxn.wisdomsitepro.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * Binds RegisterActivity's title, mobile and SMS code inputs, and routes clicks from the back
 * icon, login, get-code and register views to onViewClicked.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private RegisterActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity has no field for this view.
   */
  private View ivBackView;

  private View tvLoginView;

  private View tvGetSmsCodeView;

  private View btnRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in the
    // message, if the id is missing or the view is not of the given class.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mobileEdit'", EditText.class);
    target.smsCodeEdit = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'smsCodeEdit'", EditText.class);
    // One lookup serves both as the getSmsCodeText field and as the click source, which is why the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'getSmsCodeText' and method 'onViewClicked'");
    target.getSmsCodeText = Utils.castView(view, R.id.tv_get_sms_code, "field 'getSmsCodeText'", TextView.class);
    tvGetSmsCodeView = view;
    // All four listeners call the same onViewClicked with the clicked view, so the activity has to
    // tell them apart by view id.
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
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    btnRegisterView = view;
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
    RegisterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.mobileEdit = null;
    target.smsCodeEdit = null;
    target.getSmsCodeText = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // captures target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvGetSmsCodeView.setOnClickListener(null);
    tvGetSmsCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
