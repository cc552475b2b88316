/*
 * Binds the DepartmentMemberActivity layout's views into the activity's fields with Butter Knife
 * helpers, and routes clicks on the right-hand text and the back icon to the activity's
 * onViewClicked. The constructor resolves each required id under the source view. It keeps the two
 * clickable views in fields so that unbind can later detach their listeners. unbind clears the
 * activity fields and those listeners, and it may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DepartmentMemberActivity_ViewBinding implements Unbinder {
    private DepartmentMemberActivity target;

    private View view2131298068;
    private View view2131296936;

    public DepartmentMemberActivity_ViewBinding(DepartmentMemberActivity target) {
        // The one-argument form searches the activity's window decor view, so the content view
        // must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public DepartmentMemberActivity_ViewBinding(final DepartmentMemberActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.infoText = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'infoText'", TextView.class);
        // tv_right is fetched once as a plain View so the same instance becomes rightText, after a
        // TextView cast check, and also gets the click listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
        view2131298068 = view;
        // DebouncingOnClickListener ignores clicks that follow a previous one too closely, so a
        // rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", ViewGroup.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The back icon has no activity field and only a click handler, so this binding field is
        // its only reference here.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DepartmentMemberActivity target = this.target;
        // A null target means unbind already ran, so a second call fails fast instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.infoText = null;
        target.rightText = null;
        target.recyclerView = null;
        target.llNoData = null;
        target.refreshLayout = null;

        // Detaching listeners drops the anonymous listeners, each of which holds the activity.
        view2131298068.setOnClickListener(null);
        view2131298068 = null;
        view2131296936.setOnClickListener(null);
        view2131296936 = null;
    }
}
