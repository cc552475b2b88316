/*
 * Connects ForgetPasswordActivity to its layout: finds the back icon, title, four input items and
 * login button by id, assigns them to the activity's fields, and routes clicks on the back icon
 * and login button to onViewClicked through debouncing listeners. The one-argument constructor
 * searches the window's decor view, and unbind clears the fields and listeners and may be called
 * only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.widget.InputItemView;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View backView;

  private View loginView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both the tvBack field and a click target; backView keeps it so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.iv_back, "field 'tvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.inputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'inputPhoneNumber'", InputItemView.class);
    target.inputGetVerify = Utils.findRequiredViewAsType(source, R.id.input_get_verify, "field 'inputGetVerify'", InputItemView.class);
    target.inputSetPassword = Utils.findRequiredViewAsType(source, R.id.input_set_password, "field 'inputSetPassword'", InputItemView.class);
    target.inputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.input_confirm_password, "field 'inputConfirmPassword'", InputItemView.class);
    // The login button likewise fills btnLogin and is kept in loginView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Throws on a repeated unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.inputPhoneNumber = null;
    target.inputGetVerify = null;
    target.inputSetPassword = null;
    target.inputConfirmPassword = null;
    target.btnLogin = null;

    // Removing the listeners stops further clicks from reaching the activity after its fields have
    // been cleared.
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
