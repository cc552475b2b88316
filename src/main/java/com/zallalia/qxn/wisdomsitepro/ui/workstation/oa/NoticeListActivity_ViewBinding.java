/*
 * Gives NoticeListActivity its views and sends taps on the back and right-hand title views to its
 * onViewClicked. Every view is a required lookup, so a layout missing any of these ids fails
 * during binding, not later. The right text view is both a field and a click source, so it is
 * found once and then cast. unbind nulls the activity's fields, detaches both listeners, and
 * throws if called again.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.oa;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeListActivity_ViewBinding implements Unbinder {
    private NoticeListActivity target;

    private View tvRight;
    private View tvBack;


    public NoticeListActivity_ViewBinding(NoticeListActivity target) {
        // Searches from the window decor view, so the activity's content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public NoticeListActivity_ViewBinding(NoticeListActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        // The description names both the field and the method, so a failed lookup reports both
        // uses of the id.
        View view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        // castView checks that the found view is a TextView and fails with this field's name if it
        // is not.
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
        tvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", ViewGroup.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEdit'", EditText.class);
        target.searchCancelImage = Utils.findRequiredViewAsType(source, R.id.iv_search_cancel, "field 'searchCancelImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    @Override
    public void unbind() {
        // The local copy lets the fields still be cleared after this.target is set to null to mark
        // the binding released.
        NoticeListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titleText = null;
        target.rightText = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.llNoData = null;
        target.searchEdit = null;
        target.searchCancelImage = null;
        // Removing the listeners drops the anonymous classes' references to the activity.
        tvRight.setOnClickListener(null);
        tvRight = null;
        tvBack.setOnClickListener(null);
        tvBack = null;
    }
}
