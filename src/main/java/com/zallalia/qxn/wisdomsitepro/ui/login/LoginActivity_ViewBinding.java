/*
 * Connects LoginActivity to its layout in the manner of ButterKnife. The constructor looks up each
 * required view by id, assigns the view fields the activity reads, and gives every clickable view
 * a DebouncingOnClickListener that forwards to onViewClicked. Views that are only clicked are kept
 * here rather than on the activity, so unbind can detach their listeners. unbind must run at most
 * once: it clears the activity's fields and all ten listeners, and a second call throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * Binds LoginActivity's title, mode tabs, inputs and the two input groups, and routes clicks from
 * the back icon, register, mode tabs, recent numbers, SMS code, login, forget-password and
 * third-party views to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses that null to reject a second call.
   */
  private LoginActivity target;

  /**
   * The ten clickable views are kept only so that unbind can remove their listeners.
   */
  private View ivBackView;

  private View tvRegisterView;

  private View tvLoginPasswordView;

  private View tvLoginSmsView;

  private View ivLatelyNumbersView;

  private View tvGetSmsCodeView;

  private View btnLoginView;

  private View tvForgetPasswordView;

  private View tvWeiXinLoginView;

  private View tvAliPayLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so it only finds the views once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView-style lookups throw when the id is missing from the layout, so a layout
    // change that drops a view fails here rather than later.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // Views that are both fields and click targets are looked up once. The result is then cast for
    // the field and also used for the listener.
    view = Utils.findRequiredView(source, R.id.tv_login_password, "field 'passwordLoginText' and method 'onViewClicked'");
    target.passwordLoginText = Utils.castView(view, R.id.tv_login_password, "field 'passwordLoginText'", TextView.class);
    tvLoginPasswordView = view;
    // The debouncing listener ignores a click that arrives before an earlier click has been
    // handled, so a fast double tap on login sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_sms, "field 'smsLoginText' and method 'onViewClicked'");
    target.smsLoginText = Utils.castView(view, R.id.tv_login_sms, "field 'smsLoginText'", TextView.class);
    tvLoginSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mobileEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_lately_numbers, "field 'latelyNumbersImage' and method 'onViewClicked'");
    target.latelyNumbersImage = Utils.castView(view, R.id.iv_lately_numbers, "field 'latelyNumbersImage'", ImageView.class);
    ivLatelyNumbersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'passwordLayout'", LinearLayout.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'passwordEdit'", EditText.class);
    target.smsCodeLayout = Utils.findRequiredViewAsType(source, R.id.layout_sms_code, "field 'smsCodeLayout'", LinearLayout.class);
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
    // Back, register, login, forget-password and the two third-party views have no activity field;
    // they only route clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wei_xin_login, "method 'onViewClicked'");
    tvWeiXinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ali_pay_login, "method 'onViewClicked'");
    tvAliPayLoginView = view;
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
    LoginActivity target = this.target;
    // Clearing target before anything else means a repeat call fails at this check instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are released so it stops referring to its views.
    target.titleText = null;
    target.passwordLoginText = null;
    target.smsLoginText = null;
    target.mobileEdit = null;
    target.latelyNumbersImage = null;
    target.passwordLayout = null;
    target.passwordEdit = null;
    target.smsCodeLayout = null;
    target.smsCodeEdit = null;
    target.getSmsCodeText = null;

    // Each listener refers to the activity through target, so each is removed before its view
    // reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvLoginPasswordView.setOnClickListener(null);
    tvLoginPasswordView = null;
    tvLoginSmsView.setOnClickListener(null);
    tvLoginSmsView = null;
    ivLatelyNumbersView.setOnClickListener(null);
    ivLatelyNumbersView = null;
    tvGetSmsCodeView.setOnClickListener(null);
    tvGetSmsCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvWeiXinLoginView.setOnClickListener(null);
    tvWeiXinLoginView = null;
    tvAliPayLoginView.setOnClickListener(null);
    tvAliPayLoginView = null;
  }
}
