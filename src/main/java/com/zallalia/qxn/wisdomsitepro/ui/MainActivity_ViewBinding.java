/*
 * Connects MainActivity's layout to its fields. Each of the five tab views is looked up, cast to
 * RadioButton and given a checked-change listener that forwards to MainActivity.onCheckedChanged.
 * The container layout is looked up without a listener. Views are searched in the window's decor
 * view unless another root is given. unbind reverses this by nulling the activity fields and
 * detaching the listeners, and it may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * The button views are kept here so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View marketView;
  private View kanBanView;
  private View workstationView;
  private View mineView;
  private View messageView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run or the
    // lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing from the
    // layout, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'marketRB' and method 'onCheckedChanged'");
    target.marketRB = Utils.castView(view, R.id.rb_home, "field 'marketRB'", RadioButton.class);
    marketView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_kanBan, "field 'kanBanRB' and method 'onCheckedChanged'");
    target.kanBanRB = Utils.castView(view, R.id.rb_kanBan, "field 'kanBanRB'", RadioButton.class);
    kanBanView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_workstation, "field 'workstationProject' and method 'onCheckedChanged'");
    target.workstationProject = Utils.castView(view, R.id.rb_workstation, "field 'workstationProject'", RadioButton.class);
    workstationView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "field 'mineRB' and method 'onCheckedChanged'");
    target.mineRB = Utils.castView(view, R.id.rb_mine, "field 'mineRB'", RadioButton.class);
    mineView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_message, "field 'messageRB' and method 'onCheckedChanged'");
    target.messageRB = Utils.castView(view, R.id.rb_message, "field 'messageRB'", RadioButton.class);
    messageView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    // The container has no listener, so only a field is assigned.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'containerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields so that any later call fails
    // at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketRB = null;
    target.kanBanRB = null;
    target.workstationProject = null;
    target.mineRB = null;
    target.messageRB = null;
    target.containerLayout = null;

    ((CompoundButton) marketView).setOnCheckedChangeListener(null);
    marketView = null;
    ((CompoundButton) kanBanView).setOnCheckedChangeListener(null);
    kanBanView = null;
    ((CompoundButton) workstationView).setOnCheckedChangeListener(null);
    workstationView = null;
    ((CompoundButton) mineView).setOnCheckedChangeListener(null);
    mineView = null;
    ((CompoundButton) messageView).setOnCheckedChangeListener(null);
    messageView = null;
  }
}
