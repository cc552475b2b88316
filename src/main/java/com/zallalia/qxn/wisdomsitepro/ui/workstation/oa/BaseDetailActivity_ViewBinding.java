/*
 * Binds the detail screen's six views by id into BaseDetailActivity's fields, searching the
 * window's decor view when only the activity is given. No click listeners are set, so unbind only
 * nulls those fields; calling it twice throws IllegalStateException.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class BaseDetailActivity_ViewBinding implements Unbinder {
    private BaseDetailActivity target;

    public BaseDetailActivity_ViewBinding(BaseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseDetailActivity_ViewBinding(BaseDetailActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a layout lacking any of these ids, or holding one as a
        // different view type, fails here rather than later through a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvImgTitle = Utils.findRequiredViewAsType(source, R.id.tv_img_title, "field 'tvImgTitle'", TextView.class);
        target.rvApplyImage = Utils.findRequiredViewAsType(source, R.id.rv_apply_image, "field 'rvApplyImage'", RecyclerView.class);
        target.rvCheckPerson = Utils.findRequiredViewAsType(source, R.id.rv_check_person, "field 'rvCheckPerson'", RecyclerView.class);
        target.rvCopyPerson = Utils.findRequiredViewAsType(source, R.id.rv_copy_person, "field 'rvCopyPerson'", RecyclerView.class);
        target.layoutCopyTo = Utils.findRequiredViewAsType(source, R.id.layout_copy_to, "field 'layoutCopyTo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BaseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvImgTitle = null;
        target.rvApplyImage = null;
        target.rvCheckPerson = null;
        target.rvCopyPerson = null;
        target.layoutCopyTo = null;
    }
}
