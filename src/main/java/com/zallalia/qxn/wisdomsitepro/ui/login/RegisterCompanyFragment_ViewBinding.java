/*
 * Looks up RegisterCompanyFragment's view fields by id in its inflated layout and sends clicks on
 * tv_more_role and btn_sure to onViewClicked. unbind undoes each field assignment and removes both
 * listeners.
 */
package com.zallalia.qxn.wisdomsitepro.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RegisterCompanyFragment_ViewBinding implements Unbinder {
  private RegisterCompanyFragment target;

  /**
   * These views are kept so unbind can detach the click listeners after the target's fields are
   * cleared.
   */
  private View tvMoreRoleView;
  private View btnSureView;

  @UiThread
  public RegisterCompanyFragment_ViewBinding(final RegisterCompanyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when an id is absent from source, so the
    // layout must contain every id bound here.
    target.tagImportantRole = Utils.findRequiredViewAsType(source, R.id.tag_important_role, "field 'tagImportantRole'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_role, "field 'tvMoreRole' and method 'onViewClicked'");
    target.tvMoreRole = Utils.castView(view, R.id.tv_more_role, "field 'tvMoreRole'", TextView.class);
    tvMoreRoleView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it. A
    // quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagNormalRole = Utils.findRequiredViewAsType(source, R.id.tag_normal_role, "field 'tagNormalRole'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIndustryDesc = Utils.findRequiredViewAsType(source, R.id.tv_industry_desc, "field 'tvIndustryDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterCompanyFragment target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagImportantRole = null;
    target.tvMoreRole = null;
    target.tagNormalRole = null;
    target.btnSure = null;
    target.tvIndustryDesc = null;

    tvMoreRoleView.setOnClickListener(null);
    tvMoreRoleView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
