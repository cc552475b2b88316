/*
 * Connects SelectPersonActivity to its layout. The constructor assigns the title TextView and
 * RecyclerView into the activity and sends back-view clicks through a debouncing listener to
 * onViewClicked. unbind clears both fields and the listener, and it throws if it is called a
 * second time.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class SelectPersonActivity_ViewBinding implements Unbinder {
    private SelectPersonActivity target;

    private View backView;

    public SelectPersonActivity_ViewBinding(SelectPersonActivity target) {
        // Searching the decor view works only after setContentView has run for the activity.
        this(target, target.getWindow().getDecorView());
    }

    public SelectPersonActivity_ViewBinding(final SelectPersonActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        // If tv_back is missing, this throws an exception that names onViewClicked as the binding
        // that needed it.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SelectPersonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.recyclerView = null;

        // The listener captures target, so it is detached along with the fields.
        backView.setOnClickListener(null);
        backView = null;
    }
}
