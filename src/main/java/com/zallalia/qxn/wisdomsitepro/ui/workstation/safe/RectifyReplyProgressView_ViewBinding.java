/*
 * Looks up the child views of a RectifyReplyProgressView by resource id and stores them in that
 * view's fields, then clears those fields again on unbind. The constructor does every lookup at
 * once, so all ten ids must exist under the source view. Calling unbind a second time throws,
 * because the stored target is cleared on the first call.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.zallalia.qxn.wisdomsitepro.view.RectifyProgressItemView;

public class RectifyReplyProgressView_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind; a null here is how a repeated unbind is detected.
     */
    private RectifyReplyProgressView target;

    public RectifyReplyProgressView_ViewBinding(RectifyReplyProgressView target) {
        // Uses the target itself as the search root, for a view whose children sit in its own
        // hierarchy.
        this(target, target);
    }

    public RectifyReplyProgressView_ViewBinding(RectifyReplyProgressView target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view is of
        // another type, so a layout change that drops an id fails here at bind time rather than
        // later as a null field.
        target.supervisorLayout = Utils.findRequiredViewAsType(source, R.id.ll_supervisor, "field 'supervisorLayout'", LinearLayout.class);
        target.superviseLayout = Utils.findRequiredViewAsType(source, R.id.ll_supervise, "field 'superviseLayout'", LinearLayout.class);
        target.supervisorStateText = Utils.findRequiredViewAsType(source, R.id.tv_supervisor_state, "field 'supervisorStateText'", TextView.class);
        target.supervisorAdviceText = Utils.findRequiredViewAsType(source, R.id.tv_supervisor_advice, "field 'supervisorAdviceText'", TextView.class);
        target.superviseStateText = Utils.findRequiredViewAsType(source, R.id.tv_supervise_state, "field 'superviseStateText'", TextView.class);
        target.superviseAdviceText = Utils.findRequiredViewAsType(source, R.id.tv_supervise_advice, "field 'superviseAdviceText'", TextView.class);
        // The four progress items are tied to fixed ids item_progress1 through item_progress4, one
        // field per id.
        target.progressItemView1 = Utils.findRequiredViewAsType(source, R.id.item_progress1, "field 'progressItemView1'", RectifyProgressItemView.class);
        target.progressItemView2 = Utils.findRequiredViewAsType(source, R.id.item_progress2, "field 'progressItemView2'", RectifyProgressItemView.class);
        target.progressItemView3 = Utils.findRequiredViewAsType(source, R.id.item_progress3, "field 'progressItemView3'", RectifyProgressItemView.class);
        target.progressItemView4 = Utils.findRequiredViewAsType(source, R.id.item_progress4, "field 'progressItemView4'", RectifyProgressItemView.class);
    }

    @Override
    public void unbind() {
        RectifyReplyProgressView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second call stops at the check above instead of nulling
        // an already released target.
        this.target = null;

        // Dropping these references lets the child views be released with the layout once the
        // target no longer needs them.
        target.supervisorLayout = null;
        target.superviseLayout = null;
        target.supervisorStateText = null;
        target.supervisorAdviceText = null;
        target.superviseStateText = null;
        target.superviseAdviceText = null;
        target.progressItemView1 = null;
        target.progressItemView2 = null;
        target.progressItemView3 = null;
        target.progressItemView4 = null;
    }
}
