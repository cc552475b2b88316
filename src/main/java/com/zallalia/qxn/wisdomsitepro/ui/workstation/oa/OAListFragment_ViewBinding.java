/*
 * Binds the OA list fragment's views from a source view and wires the jump text and the status
 * radio button to the fragment's onViewClicked through debouncing listeners; unbind undoes all of
 * it. The constructor writes straight into the fragment's fields, so those fields must not be
 * private. unbind nulls them, removes both listeners and may run only once per binding.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the shared OA list views and routes the tv_jump and rb_select_status clicks to
 * onViewClicked. The purchase setting icon is bound as a field only; its click is bound by the
 * purchase list's own binding.
 */
public class OAListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private OAListFragment target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View viewTvJump;

  private View viewRbSelectStatus;

  public OAListFragment_ViewBinding(final OAListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the layout lacks the id or the view has another
    // type; the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    viewTvJump = view;
    // The debouncing listener collapses repeated taps arriving together into one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_empty, "field 'emptyLayout'", LinearLayout.class);
    target.layoutSelectStatus = Utils.findRequiredViewAsType(source, R.id.layout_select_status, "field 'layoutSelectStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_select_status, "field 'rbSelectStatus' and method 'onViewClicked'");
    target.rbSelectStatus = Utils.castView(view, R.id.rb_select_status, "field 'rbSelectStatus'", RadioButton.class);
    viewRbSelectStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPurchaseSetting = Utils.findRequiredViewAsType(source, R.id.iv_purchase_setting, "field 'ivPurchaseSetting'", ImageView.class);
  }

  @Override
  public void unbind() {
    OAListFragment target = this.target;
    // Copying the target to a local and nulling the field first makes a second unbind throw
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvHint = null;
    target.tvJump = null;
    target.emptyLayout = null;
    target.layoutSelectStatus = null;
    target.rbSelectStatus = null;
    target.ivPurchaseSetting = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment.
    viewTvJump.setOnClickListener(null);
    viewTvJump = null;
    viewRbSelectStatus.setOnClickListener(null);
    viewRbSelectStatus = null;
  }
}
