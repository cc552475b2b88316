/*
 * Wires ApplyCommonDetailActivity's layout views into its fields and its click handler. It extends
 * the base binding so BaseDetailActivity's views are bound first. iv_back and tv_right get
 * debounced listeners that both call onViewClicked with the clicked view; every other id is only
 * looked up and cast to its field type. unbind reverses this: it clears this class's fields,
 * detaches the two listeners, and finally lets the base binding clear its own.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class ApplyCommonDetailActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; a null value marks the binding as already cleared.
     */
    private ApplyCommonDetailActivity target;

    /**
     * Kept so unbind can detach the listeners after the matching target fields have been nulled.
     */
    private View ivBackListenedView;
    private View tvRightListenedView;

    @UiThread
    public ApplyCommonDetailActivity_ViewBinding(ApplyCommonDetailActivity target) {
        // An activity binds against its window's decor view, the root that holds the whole
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyCommonDetailActivity_ViewBinding(final ApplyCommonDetailActivity target, View source) {
        // The base binding runs first, so the base class's fields are set before this subclass
        // binds its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails at once if the id is absent, with a message naming both the field
        // and the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackListenedView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap on back calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightListenedView = view;
        // The same handler serves both views; onViewClicked tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remaining views have no listeners, so each needs only a lookup and a type check.
        target.tvApplyDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_date_title, "field 'tvApplyDateTitle'", TextView.class);
        target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
        target.tvApplyPersonTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_person_title, "field 'tvApplyPersonTitle'", TextView.class);
        target.tvApplyPerson = Utils.findRequiredViewAsType(source, R.id.tv_apply_person, "field 'tvApplyPerson'", TextView.class);
        target.ivCheckStatus = Utils.findRequiredViewAsType(source, R.id.iv_check_status, "field 'ivCheckStatus'", ImageView.class);
        target.tvTitleTips = Utils.findRequiredViewAsType(source, R.id.tv_title_tips, "field 'tvTitleTips'", TextView.class);
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
        target.tvContentDetail = Utils.findRequiredViewAsType(source, R.id.tv_content_detail, "field 'tvContentDetail'", TextView.class);
        target.rvCheckPerson = Utils.findRequiredViewAsType(source, R.id.rv_check_person, "field 'rvCheckPerson'", RecyclerView.class);
        target.rvCopyPerson = Utils.findRequiredViewAsType(source, R.id.rv_copy_person, "field 'rvCopyPerson'", RecyclerView.class);
        target.tvOpinionTitle = Utils.findRequiredViewAsType(source, R.id.tv_opinion_title, "field 'tvOpinionTitle'", TextView.class);
        target.ivCheckPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_check_person_avatar, "field 'ivCheckPersonAvatar'", ImageView.class);
        target.tvCheckPersonName = Utils.findRequiredViewAsType(source, R.id.tv_check_person_name, "field 'tvCheckPersonName'", TextView.class);
        target.tvCheckOpinion = Utils.findRequiredViewAsType(source, R.id.tv_check_opinion, "field 'tvCheckOpinion'", TextView.class);
        target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'tvCheckDate'", TextView.class);
        target.layoutCheckOpinion = Utils.findRequiredViewAsType(source, R.id.layout_check_opinion, "field 'layoutCheckOpinion'", RelativeLayout.class);
        target.tvCheckPass = Utils.findRequiredViewAsType(source, R.id.tv_check_pass, "field 'tvCheckPass'", TextView.class);
        target.tvCheckFail = Utils.findRequiredViewAsType(source, R.id.tv_check_fail, "field 'tvCheckFail'", TextView.class);
        target.tvCheckDeliver = Utils.findRequiredViewAsType(source, R.id.tv_check_deliver, "field 'tvCheckDeliver'", TextView.class);
        target.layoutCheck = Utils.findRequiredViewAsType(source, R.id.layout_check, "field 'layoutCheck'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ApplyCommonDetailActivity target = this.target;
        // A second call throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so later calls see the binding as already released.
        this.target = null;

        target.ivBack = null;
        target.tvRight = null;
        target.tvApplyDateTitle = null;
        target.tvApplyDate = null;
        target.tvApplyPersonTitle = null;
        target.tvApplyPerson = null;
        target.ivCheckStatus = null;
        target.tvTitleTips = null;
        target.tvTitleContent = null;
        target.tvContentTitle = null;
        target.tvContentDetail = null;
        target.rvCheckPerson = null;
        target.rvCopyPerson = null;
        target.tvOpinionTitle = null;
        target.ivCheckPersonAvatar = null;
        target.tvCheckPersonName = null;
        target.tvCheckOpinion = null;
        target.tvCheckDate = null;
        target.layoutCheckOpinion = null;
        target.tvCheckPass = null;
        target.tvCheckFail = null;
        target.tvCheckDeliver = null;
        target.layoutCheck = null;

        // Removing the listeners drops their references to target, because each anonymous listener
        // captures the activity.
        ivBackListenedView.setOnClickListener(null);
        ivBackListenedView = null;
        tvRightListenedView.setOnClickListener(null);
        tvRightListenedView = null;

        // Called last, so the base binding clears its own fields and state after this subclass has
        // finished.
        super.unbind();
    }
}
