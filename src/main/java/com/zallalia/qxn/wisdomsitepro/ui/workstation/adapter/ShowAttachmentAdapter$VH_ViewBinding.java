/*
 * Wires the attachment row holder's two text views to their layout views by id, failing fast if
 * either is missing or of the wrong type, and clears those references again on unbind.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class ShowAttachmentAdapter$VH_ViewBinding implements Unbinder {
    private ShowAttachmentAdapter.VH target;

    public ShowAttachmentAdapter$VH_ViewBinding(ShowAttachmentAdapter.VH target, View source) {
        this.target = target;

        target.attachmentNameText = Utils.findRequiredViewAsType(source, R.id.tv_attachment_name, "field 'attachmentNameText'", TextView.class);
        target.showText = Utils.findRequiredViewAsType(source, R.id.tv_show_attachment, "field 'showText'", TextView.class);
    }

    @Override
    public void unbind() {
        ShowAttachmentAdapter.VH target = this.target;
        // A second unbind throws, because the first call already nulled the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.attachmentNameText = null;
        target.showText = null;
    }
}
