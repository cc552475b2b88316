/*
 * Looks up RegisterPersonalFragment's tag layout, button and description view by id and sends
 * button clicks to onViewClicked. unbind clears them again.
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

public class RegisterPersonalFragment_ViewBinding implements Unbinder {
  private RegisterPersonalFragment target;

  private View btnSureView;

  @UiThread
  public RegisterPersonalFragment_ViewBinding(final RegisterPersonalFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type.
    target.tagPersonalRole = Utils.findRequiredViewAsType(source, R.id.tag_personal_role, "field 'tagPersonalRole'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // Debounced, so a fast double tap on btn_sure reaches onViewClicked once.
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
    RegisterPersonalFragment target = this.target;
    // Guards against a second unbind, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagPersonalRole = null;
    target.btnSure = null;
    target.tvIndustryDesc = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
