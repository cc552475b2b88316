/*
 * Binds the search field, result list and back text of AttendancePlaceSearchFragment, looking them
 * up only inside the view passed as source. Unbind nulls those three fields again; no listeners
 * are attached, so nothing else needs clearing.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.view.ClearEditTextView;

public final class AttendancePlaceSearchFragment_ViewBinding implements Unbinder {
  private AttendancePlaceSearchFragment target;

  public AttendancePlaceSearchFragment_ViewBinding(AttendancePlaceSearchFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, and the quoted
    // field name goes into the error message.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'searchEdit'", ClearEditTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'backText'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendancePlaceSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.recyclerView = null;
    target.backText = null;
  }
}
