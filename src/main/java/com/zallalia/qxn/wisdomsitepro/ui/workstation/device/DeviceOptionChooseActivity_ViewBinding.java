/*
 * Connects DeviceOptionChooseActivity to its layout by finding the title, list, no-data and
 * refresh views by id and storing them in the activity's fields. It also routes taps on the back
 * view to onViewClicked. The one-argument constructor searches the window's decor view, so
 * setContentView must have run first. unbind clears the fields and the listener so they no longer
 * reference the views.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DeviceOptionChooseActivity_ViewBinding implements Unbinder {
    private DeviceOptionChooseActivity target;

    private View backView;

    public DeviceOptionChooseActivity_ViewBinding(DeviceOptionChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceOptionChooseActivity_ViewBinding(DeviceOptionChooseActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type;
        // the quoted text names the field in that error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", ViewGroup.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        backView = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        // A debouncing listener drops rapid repeat taps, so one burst of taps on back calls
        // onViewClicked only once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceOptionChooseActivity target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.recyclerView = null;
        target.noDataLayout = null;
        target.refreshLayout = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
