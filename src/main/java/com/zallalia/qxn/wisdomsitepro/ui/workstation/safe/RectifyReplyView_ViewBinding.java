/*
 * Fills the fields of a RectifyReplyView with its child views, found by id under a source view,
 * and nulls them again on unbind. The lookups run in the constructor in declaration order and each
 * must succeed, so the layout must contain all eighteen ids with matching view types. Fields are
 * valid only between construction and unbind, and unbind may run just once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class RectifyReplyView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; while it is null, any further unbind call
     * throws.
     */
    private RectifyReplyView target;

    public RectifyReplyView_ViewBinding(RectifyReplyView target) {
        // Passing the target as its own source means the ids are searched inside the
        // RectifyReplyView's hierarchy.
        this(target, target);
    }

    public RectifyReplyView_ViewBinding(RectifyReplyView target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws here with the named field, stopping
        // binding partway; fields after the failing one stay unassigned.
        target.replyTitleText = Utils.findRequiredViewAsType(source, R.id.tv_reply_title, "field 'replyTitleText'", TextView.class);
        target.recallText = Utils.findRequiredViewAsType(source, R.id.tv_recall, "field 'recallText'", TextView.class);
        target.foldText = Utils.findRequiredViewAsType(source, R.id.tv_fold, "field 'foldText'", TextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'contentLayout'", LinearLayout.class);
        target.rectifyInfoText = Utils.findRequiredViewAsType(source, R.id.tv_rectify_info, "field 'rectifyInfoText'", TextView.class);
        target.rectifyRV = Utils.findRequiredViewAsType(source, R.id.rl_rectify, "field 'rectifyRV'", RecyclerView.class);
        target.reportRV = Utils.findRequiredViewAsType(source, R.id.rl_report, "field 'reportRV'", RecyclerView.class);
        // The plan, measure and money sections follow one pattern: a text, a title text and a
        // RecyclerView, each under its own id.
        target.planText = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'planText'", TextView.class);
        target.planTitleText = Utils.findRequiredViewAsType(source, R.id.tv_plan_title, "field 'planTitleText'", TextView.class);
        target.planRV = Utils.findRequiredViewAsType(source, R.id.rl_plan, "field 'planRV'", RecyclerView.class);
        target.measureText = Utils.findRequiredViewAsType(source, R.id.tv_measure, "field 'measureText'", TextView.class);
        target.measureTitleText = Utils.findRequiredViewAsType(source, R.id.tv_measure_title, "field 'measureTitleText'", TextView.class);
        target.measureRV = Utils.findRequiredViewAsType(source, R.id.rl_measure, "field 'measureRV'", RecyclerView.class);
        target.moneyText = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyText'", TextView.class);
        target.moneyTitleText = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'moneyTitleText'", TextView.class);
        target.moneyRV = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'moneyRV'", RecyclerView.class);
        target.reasonText = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'reasonText'", TextView.class);
        // The element with this id must be a RectifyReplyProgressView or a subclass, or the type
        // check fails.
        target.replyProgressView = Utils.findRequiredViewAsType(source, R.id.reply_progress_view, "field 'replyProgressView'", RectifyReplyProgressView.class);
    }

    @Override
    public void unbind() {
        RectifyReplyView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes the check above reject a second unbind.
        this.target = null;

        // Setting each field to null removes the target's references to its child views after
        // unbinding.
        target.replyTitleText = null;
        target.recallText = null;
        target.foldText = null;
        target.contentLayout = null;
        target.rectifyInfoText = null;
        target.rectifyRV = null;
        target.reportRV = null;
        target.planText = null;
        target.planTitleText = null;
        target.planRV = null;
        target.measureText = null;
        target.measureTitleText = null;
        target.measureRV = null;
        target.moneyText = null;
        target.moneyTitleText = null;
        target.moneyRV = null;
        target.reasonText = null;
        target.replyProgressView = null;
    }
}
