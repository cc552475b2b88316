/*
 * Binds the create screen's views by id into BaseCreateActivity's fields and sends clicks on the
 * back and right-hand title buttons to its onViewClicked. The one-argument constructor searches
 * the window's decor view, so the content view must already be set; a missing or wrongly typed
 * view fails at binding time. unbind clears the fields and the two click listeners; a second call
 * throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class BaseCreateActivity_ViewBinding implements Unbinder {
    private BaseCreateActivity target;

    /**
     * Kept so unbind can remove the click listeners after the activity's fields are nulled.
     */
    private View ivBackView;
    private View tvRightView;

    public BaseCreateActivity_ViewBinding(BaseCreateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseCreateActivity_ViewBinding(final BaseCreateActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvSelectImage = Utils.findRequiredViewAsType(source, R.id.rv_select_image, "field 'rvSelectImage'", RecyclerView.class);
        target.rvApprover = Utils.findRequiredViewAsType(source, R.id.rv_approver, "field 'rvApprover'", RecyclerView.class);
        target.rvCopyTo = Utils.findRequiredViewAsType(source, R.id.rv_copy_to, "field 'rvCopyTo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseCreateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.tvRight = null;
        target.rvSelectImage = null;
        target.rvApprover = null;
        target.rvCopyTo = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
