/*
 * Connects MaintenanceDetailActivity to its layout. The constructor finds the title, the eight
 * detail text views and the item list by id, stores them in the activity's fields, and routes taps
 * on the back view to onViewClicked. The one-argument constructor searches the window's decor
 * view, so setContentView must already have run. unbind clears every field set here and removes
 * the listener, and it may be called only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class MaintenanceDetailActivity_ViewBinding implements Unbinder {
    private MaintenanceDetailActivity target;

    private View backView;

    public MaintenanceDetailActivity_ViewBinding(MaintenanceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MaintenanceDetailActivity_ViewBinding(MaintenanceDetailActivity target, View source) {
        // Kept so unbind clears the same activity's fields; it is null after unbind.
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type,
        // naming the field in the message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusText'", TextView.class);
        target.codeText = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'codeText'", TextView.class);
        target.modelText = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'modelText'", TextView.class);
        target.situationText = Utils.findRequiredViewAsType(source, R.id.tv_situation, "field 'situationText'", TextView.class);
        target.maintenanceTypeText = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_type, "field 'maintenanceTypeText'", TextView.class);
        target.partText = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'partText'", TextView.class);
        target.remarkText = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        backView = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        // A debouncing listener drops rapid repeat taps, so a burst of taps on back closes the
        // screen through one onViewClicked call.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MaintenanceDetailActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.nameText = null;
        target.statusText = null;
        target.codeText = null;
        target.modelText = null;
        target.situationText = null;
        target.maintenanceTypeText = null;
        target.partText = null;
        target.remarkText = null;
        target.recyclerView = null;

        // The listener holds the activity through target, so removing it drops that reference
        // along with the view.
        backView.setOnClickListener(null);
        backView = null;
    }
}
