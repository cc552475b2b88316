/*
 * Binds the claim detail screen's fields to the views of a layout and later releases them. The
 * constructor first lets BaseDetailActivity_ViewBinding bind the inherited fields. It then looks
 * up every field of ClaimPaymentDetailActivity by id and wires only the back button to
 * onViewClicked. unbind works in the reverse order: it clears its own fields and the listener
 * first, then the base binding, and a second call throws.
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

public class ClaimPaymentDetailActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
    /**
     * Kept separately from the base binding's reference so that unbind here can clear this class's
     * own fields.
     */
    private ClaimPaymentDetailActivity target;

    /**
     * The back button view, kept only so that unbind can remove its listener.
     */
    private View view2131296936;

    @UiThread
    public ClaimPaymentDetailActivity_ViewBinding(ClaimPaymentDetailActivity target) {
        // Searches the window's decor view, so the content view must already contain every id
        // looked up below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClaimPaymentDetailActivity_ViewBinding(final ClaimPaymentDetailActivity target, View source) {
        // The base fields are bound first, so a missing id there fails before any field of this
        // class is set.
        super(target, source);

        this.target = target;

        View view;
        // Throws if no view has this id. The message names the field and the click method that
        // need it, which helps trace a layout change.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296936 = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // findRequiredViewAsType both requires the view and checks that it is the given class.
        // Changing a view's type in the layout therefore makes binding throw rather than assign a
        // view of the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
        target.tvApplyAmount = Utils.findRequiredViewAsType(source, R.id.tv_apply_amount, "field 'tvApplyAmount'", TextView.class);
        target.tvApplyType = Utils.findRequiredViewAsType(source, R.id.tv_apply_type, "field 'tvApplyType'", TextView.class);
        target.tvApplyPerson = Utils.findRequiredViewAsType(source, R.id.tv_apply_person, "field 'tvApplyPerson'", TextView.class);
        target.ivCheckStatus = Utils.findRequiredViewAsType(source, R.id.iv_check_status, "field 'ivCheckStatus'", ImageView.class);
        // The divider is typed as View, so only its presence is checked here.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.tvApplyContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_content_title, "field 'tvApplyContentTitle'", TextView.class);
        target.tvApplyContent = Utils.findRequiredViewAsType(source, R.id.tv_apply_content, "field 'tvApplyContent'", TextView.class);
        target.tvImgTitle = Utils.findRequiredViewAsType(source, R.id.tv_img_title, "field 'tvImgTitle'", TextView.class);
        target.rvApplyImage = Utils.findRequiredViewAsType(source, R.id.rv_apply_image, "field 'rvApplyImage'", RecyclerView.class);
        target.rvCheckPerson = Utils.findRequiredViewAsType(source, R.id.rv_check_person, "field 'rvCheckPerson'", RecyclerView.class);
        target.rvCopyPerson = Utils.findRequiredViewAsType(source, R.id.rv_copy_person, "field 'rvCopyPerson'", RecyclerView.class);
        target.layoutCopyTo = Utils.findRequiredViewAsType(source, R.id.layout_copy_to, "field 'layoutCopyTo'", LinearLayout.class);
        target.tvOpinionTitle = Utils.findRequiredViewAsType(source, R.id.tv_opinion_title, "field 'tvOpinionTitle'", TextView.class);
        target.ivCheckPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_check_person_avatar, "field 'ivCheckPersonAvatar'", ImageView.class);
        target.tvCheckPersonName = Utils.findRequiredViewAsType(source, R.id.tv_check_person_name, "field 'tvCheckPersonName'", TextView.class);
        target.tvCheckOpinion = Utils.findRequiredViewAsType(source, R.id.tv_check_opinion, "field 'tvCheckOpinion'", TextView.class);
        target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'tvCheckDate'", TextView.class);
        // Must be a RelativeLayout; ClaimPaymentCopyDetailActivity changes its visibility for
        // status 4.
        target.layoutCheckOpinion = Utils.findRequiredViewAsType(source, R.id.layout_check_opinion, "field 'layoutCheckOpinion'", RelativeLayout.class);
        target.tvApplyEdit = Utils.findRequiredViewAsType(source, R.id.tv_apply_edit, "field 'tvApplyEdit'", TextView.class);
        target.tvApplyRevocation = Utils.findRequiredViewAsType(source, R.id.tv_apply_revocation, "field 'tvApplyRevocation'", TextView.class);
        target.tvApplyCopy = Utils.findRequiredViewAsType(source, R.id.tv_apply_copy, "field 'tvApplyCopy'", TextView.class);
        target.layoutApply = Utils.findRequiredViewAsType(source, R.id.layout_apply, "field 'layoutApply'", LinearLayout.class);
        target.tvCheckPass = Utils.findRequiredViewAsType(source, R.id.tv_check_pass, "field 'tvCheckPass'", TextView.class);
        target.tvCheckFail = Utils.findRequiredViewAsType(source, R.id.tv_check_fail, "field 'tvCheckFail'", TextView.class);
        // Bound here and hidden by ClaimPaymentCopyDetailActivity.initUI, so the layout must
        // contain it for both activities.
        target.layoutCheck = Utils.findRequiredViewAsType(source, R.id.layout_check, "field 'layoutCheck'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClaimPaymentDetailActivity target = this.target;
        // Guards against a second unbind. The target is cleared before the fields, so a repeat
        // call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so that the activity no longer references its views after
        // unbind.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvApplyDate = null;
        target.tvApplyAmount = null;
        target.tvApplyType = null;
        target.tvApplyPerson = null;
        target.ivCheckStatus = null;
        target.viewDivider = null;
        target.tvApplyContentTitle = null;
        target.tvApplyContent = null;
        target.tvImgTitle = null;
        target.rvApplyImage = null;
        target.rvCheckPerson = null;
        target.rvCopyPerson = null;
        target.layoutCopyTo = null;
        target.tvOpinionTitle = null;
        target.ivCheckPersonAvatar = null;
        target.tvCheckPersonName = null;
        target.tvCheckOpinion = null;
        target.tvCheckDate = null;
        target.layoutCheckOpinion = null;
        target.tvApplyEdit = null;
        target.tvApplyRevocation = null;
        target.tvApplyCopy = null;
        target.layoutApply = null;
        target.tvCheckPass = null;
        target.tvCheckFail = null;
        target.layoutCheck = null;

        // Detaches the back button's listener, which holds a reference to the target.
        view2131296936.setOnClickListener(null);
        view2131296936 = null;

        // Called last, the reverse of the constructor, where the base binding ran first.
        super.unbind();
    }
}
