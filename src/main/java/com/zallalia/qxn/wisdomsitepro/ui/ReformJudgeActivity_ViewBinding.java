/*
 * Looks up ReformJudgeActivity's views, fills its fields, and wires the back icon and the submit
 * text to onViewClicked through debouncing click listeners. The submit view has no activity field
 * and is kept only in this binder. unbind clears the fields and listeners, and it throws if called
 * twice.
 */
package com.zallalia.qxn.wisdomsitepro.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.zallalia.qxn.wisdomsitepro.R;

public class ReformJudgeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second unbind be detected.
   */
  private ReformJudgeActivity target;

  private View ivBackView;
  private View judgeReformView;

  @UiThread
  public ReformJudgeActivity_ViewBinding(ReformJudgeActivity target) {
    // Searches the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReformJudgeActivity_ViewBinding(final ReformJudgeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled. A
    // quick double tap on submit therefore gives one judgeReform call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views need no listener. Each is found and cast to its field's type, and a
    // missing id throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbReformPass = Utils.findRequiredViewAsType(source, R.id.rb_reform_pass, "field 'rbReformPass'", RadioButton.class);
    target.rbReformFail = Utils.findRequiredViewAsType(source, R.id.rb_reform_fail, "field 'rbReformFail'", RadioButton.class);
    target.tvJudgeTitle = Utils.findRequiredViewAsType(source, R.id.tv_judge_title, "field 'tvJudgeTitle'", TextView.class);
    target.etJudge = Utils.findRequiredViewAsType(source, R.id.et_judge, "field 'etJudge'", EditText.class);
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", RatingBar.class);
    // Only the method is bound here, so the lookup message names just onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_judge_reform, "method 'onViewClicked'");
    judgeReformView = view;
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
    ReformJudgeActivity target = this.target;
    // The target is cleared before the fields, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rbReformPass = null;
    target.rbReformFail = null;
    target.tvJudgeTitle = null;
    target.etJudge = null;
    target.simpleRatingBar = null;

    // The click listeners are detached so the views no longer call into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    judgeReformView.setOnClickListener(null);
    judgeReformView = null;
  }
}
