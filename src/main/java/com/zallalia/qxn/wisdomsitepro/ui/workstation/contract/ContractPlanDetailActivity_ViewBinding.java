/*
 * Connects a ContractPlanDetailActivity to its layout. The constructor looks up the title,
 * right-hand action, name, date, money and remark texts and the image list under a root view and
 * stores them in the activity's fields. It also hooks tv_right and tv_back to the activity's
 * onViewClicked. unbind reverses this and may run only once after construction; the two View
 * fields exist so their listeners can be detached there.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public final class ContractPlanDetailActivity_ViewBinding implements Unbinder {
    private ContractPlanDetailActivity target;

    private View view2131298068;
    private View view2131297640;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    public ContractPlanDetailActivity_ViewBinding(ContractPlanDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContractPlanDetailActivity_ViewBinding(final ContractPlanDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        // tv_right is both a field and a click target, so it is found once as a plain View, cast
        // for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
        view2131298068 = view;
        // Each anonymous listener captures the final target and forwards the clicked view, so
        // onViewClicked must tell tv_right and tv_back apart by that argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateText'", TextView.class);
        target.moneyText = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyText'", TextView.class);
        target.remarkTitleText = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'remarkTitleText'", TextView.class);
        target.remarkText = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkText'", TextView.class);
        target.imageRV = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'imageRV'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ContractPlanDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of repeating the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rightText = null;
        target.nameText = null;
        target.dateText = null;
        target.moneyText = null;
        target.remarkTitleText = null;
        target.remarkText = null;
        target.imageRV = null;

        // Removing the listeners drops their captured references to the activity, which would
        // otherwise stay reachable through these views.
        view2131298068.setOnClickListener(null);
        view2131298068 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
    }
}
