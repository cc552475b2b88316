/*
 * Connects a StatusFragment to its inflated fragment_status layout. The constructor finds each
 * required view under the root and assigns it to the matching fragment field. unbind nulls the
 * same fields, so the fragment no longer holds views once its view is torn down.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class StatusFragment_ViewBinding implements Unbinder {

    private StatusFragment target;

    public StatusFragment_ViewBinding(StatusFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view has the wrong type, and
        // names the field in the message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.backText = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'backText'", TextView.class);
        target.hintText = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'hintText'", TextView.class);
        target.jumpText = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'jumpText'", TextView.class);
        target.kanbanLoginText = Utils.findRequiredViewAsType(source, R.id.tv_kanban_login, "field 'kanbanLoginText'", TextView.class);
        target.commonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common, "field 'commonLayout'", LinearLayout.class);
        target.kanbanLayout = Utils.findRequiredViewAsType(source, R.id.ll_kanban, "field 'kanbanLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StatusFragment target = this.target;
        // target is nulled before the fields are cleared, so any later call trips this check
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.titleLayout = null;
        target.backText = null;
        target.hintText = null;
        target.jumpText = null;
        target.kanbanLoginText = null;
        target.commonLayout = null;
        target.kanbanLayout = null;
    }
}
