/*
 * Connects a UserGuideActivity to its layout. The constructor looks up the title view and four
 * clickable views inside a source view, assigns the title field, and attaches click listeners that
 * each forward to onViewClicked. The View fields keep the clickable views only so unbind can
 * detach their listeners later. Lookups use ButterKnife's required variants, so binding must
 * happen after setContentView, or it throws on the first missing id.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class UserGuideActivity_ViewBinding implements Unbinder {
  private UserGuideActivity target;

  private View view2131296936;

  private View view2131297040;

  private View view2131297064;

  private View view2131297054;

  public UserGuideActivity_ViewBinding(UserGuideActivity target) {
    // The one-argument form searches the activity's whole window decor view, which contains
    // whatever content setContentView installed.
    this(target, target.getWindow().getDecorView());
  }

  public UserGuideActivity_ViewBinding(final UserGuideActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296936 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just passed on.
    // This keeps a quick double tap from starting the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_apply_join_platform, "method 'onViewClicked'");
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_partner_plan, "method 'onViewClicked'");
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help_desc, "method 'onViewClicked'");
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserGuideActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, so
    // the views no longer keep it alive.
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
  }
}
