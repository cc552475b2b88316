/*
 * Connects a SecurityDetailActivity to its layout. The constructor looks up ten required views by
 * id and assigns each one straight into the activity's fields. It also routes clicks on the back
 * view to onViewClicked. unbind reverses all of this, and it may run only once because it clears
 * target and a second call throws.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class SecurityDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind uses this reference to null the same activity's fields. Setting it to null there also
     * marks the binding as already cleared.
     */
    private SecurityDetailActivity target;

    /**
     * Kept only so that unbind can detach the click listener this class installed.
     */
    private View backView;

    public SecurityDetailActivity_ViewBinding(SecurityDetailActivity target) {
        // Searching the window's decor view finds views only after the activity's content view has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    public SecurityDetailActivity_ViewBinding(final SecurityDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view has the
        // wrong type, so a layout mismatch shows up at bind time instead of as a later null field.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusText'", TextView.class);
        target.codeText = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'codeText'", TextView.class);
        target.modelText = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'modelText'", TextView.class);
        target.situationText = Utils.findRequiredViewAsType(source, R.id.tv_situation, "field 'situationText'", TextView.class);
        target.securityTypeText = Utils.findRequiredViewAsType(source, R.id.tv_security_type, "field 'securityTypeText'", TextView.class);
        target.partText = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'partText'", TextView.class);
        target.remarkText = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SecurityDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.nameText = null;
        target.statusText = null;
        target.codeText = null;
        target.modelText = null;
        target.situationText = null;
        target.securityTypeText = null;
        target.partText = null;
        target.remarkText = null;
        target.recyclerView = null;

        // The anonymous listener captures target, so it is removed along with the nulled fields.
        backView.setOnClickListener(null);
        backView = null;
    }
}
