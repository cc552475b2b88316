/*
 * Binds NoticeFragment's refresh layout, list and empty-state container from its inflated view. A
 * missing id, or a view of another type, fails with the field's name. unbind may run only once and
 * clears the three fields.
 */
package com.zallalia.qxn.wisdomsitepro.ui.kanban.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeFragment_ViewBinding implements Unbinder {
    private NoticeFragment target;

    public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        NoticeFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields leaves NoticeFragment holding no references to its views.
        target.refreshLayout = null;
        target.recyclerView = null;
        target.llNoData = null;
    }
}
