/*
 * Connects PickAreaWindow's view fields to the views of an inflated layout. The constructor looks
 * up each id under source and assigns it to the matching field, failing if a view is missing or
 * has the wrong type. unbind clears every field again.
 */
package com.zallalia.qxn.wisdomsitepro.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class PickAreaWindow_ViewBinding implements Unbinder {
  private PickAreaWindow target;

  /**
   * Each view is found by id under source; the quoted field name only goes into the error raised
   * when the lookup fails.
   */
  public PickAreaWindow_ViewBinding(PickAreaWindow target, View source) {
    this.target = target;

    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvSearchCancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    target.tvLocationCity = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'tvLocationCity'", TextView.class);
    target.ivLocationRefresh = Utils.findRequiredViewAsType(source, R.id.iv_location_refresh, "field 'ivLocationRefresh'", ImageView.class);
    target.rvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'rvProvince'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.llPick = Utils.findRequiredViewAsType(source, R.id.ll_pick, "field 'llPick'", LinearLayout.class);
    target.rvSearchArea = Utils.findRequiredViewAsType(source, R.id.rv_search_area, "field 'rvSearchArea'", RecyclerView.class);
    target.llSearchArea = Utils.findRequiredViewAsType(source, R.id.ll_search_area, "field 'llSearchArea'", LinearLayout.class);
    target.tvCurrentCityTips = Utils.findRequiredViewAsType(source, R.id.tv_current_city_tips, "field 'tvCurrentCityTips'", TextView.class);
    target.layoutLocationCity = Utils.findRequiredViewAsType(source, R.id.layout_location_city, "field 'layoutLocationCity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PickAreaWindow target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on every view field of the window is null, so a handler that runs later and
    // touches one fails.
    target.editSearch = null;
    target.tvSearchCancel = null;
    target.tvLocationCity = null;
    target.ivLocationRefresh = null;
    target.rvProvince = null;
    target.rvCity = null;
    target.llPick = null;
    target.rvSearchArea = null;
    target.llSearchArea = null;
    target.tvCurrentCityTips = null;
    target.layoutLocationCity = null;
  }
}
