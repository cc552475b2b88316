/*
 * Binds the holder's two image views and one text view from the row layout by id, throwing if any
 * is absent or of the wrong type. unbind nulls all three views and the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class ShowPartnerAdaer$ViewHolder_ViewBinding implements Unbinder {
    private ShowPartnerAdaer.ViewHolder target;

    public ShowPartnerAdaer$ViewHolder_ViewBinding(ShowPartnerAdaer.ViewHolder target, View source) {
        this.target = target;

        // These ids must exist in the item_select_approver layout that ShowPartnerAdaer inflates,
        // or binding fails when the holder is created.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_approver_avatar, "field 'ivAvatar'", ImageView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_approver_next, "field 'ivNext'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_approver_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        ShowPartnerAdaer.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.ivNext = null;
        target.tvName = null;
    }
}
