/*
 * Fills and later clears the four view fields of InputItemView from its inflated layout.
 * InputItemView's constructor uses these fields right after binding, so all four must be set.
 */
package com.zallalia.qxn.wisdomsitepro.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class InputItemView_ViewBinding implements Unbinder {
    private InputItemView target;

    @UiThread
    public InputItemView_ViewBinding(InputItemView target) {
        // The row view is its own source, since its layout is inflated into it.
        this(target, target);
    }

    @UiThread
    public InputItemView_ViewBinding(InputItemView target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has a different class. The divider
        // is fetched as a plain View.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
        target.mContentText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentText'", EditText.class);
        target.llItemContent = Utils.findRequiredViewAsType(source, R.id.ll_item_content, "field 'llItemContent'", LinearLayout.class);
        target.itemDivider = Utils.findRequiredView(source, R.id.item_divider, "field 'itemDivider'");
    }

    @Override
    public void unbind() {
        InputItemView target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mContentText = null;
        target.llItemContent = null;
        target.itemDivider = null;
    }
}
