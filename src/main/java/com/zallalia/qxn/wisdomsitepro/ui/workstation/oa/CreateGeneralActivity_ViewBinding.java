/*
 * Binds CreateGeneralActivity's title and content input fields after the base binding runs; it
 * attaches no click handlers of its own.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class CreateGeneralActivity_ViewBinding extends BaseCreateActivity_ViewBinding {
  private CreateGeneralActivity target;

  public CreateGeneralActivity_ViewBinding(CreateGeneralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateGeneralActivity_ViewBinding(CreateGeneralActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etApplyTitle = Utils.findRequiredViewAsType(source, R.id.et_apply_title, "field 'etApplyTitle'", EditText.class);
    target.etApplyContent = Utils.findRequiredViewAsType(source, R.id.et_apply_content, "field 'etApplyContent'", EditText.class);
  }

  /**
   * A second unbind throws because target is cleared first. The two fields are nulled before
   * super.unbind releases what the base bound.
   */
  @Override
  public void unbind() {
    CreateGeneralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etApplyTitle = null;
    target.etApplyContent = null;

    super.unbind();
  }
}
