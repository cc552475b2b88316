/*
 * Finds the views of EditInspectionTemplateActivity in a source view tree, stores them in the
 * activity's fields, and sends clicks on the back icon, the right-hand title text and the
 * add-check-item text to the activity's single onViewClicked handler. The one-argument constructor
 * searches the window's decor view. unbind reverses the binding: it clears the activity fields,
 * removes the three click listeners and drops the kept views. It works only once, and a second
 * call throws IllegalStateException.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class EditInspectionTemplateActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, and null afterwards, which is how a repeated unbind is detected.
     */
    private EditInspectionTemplateActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners after the activity
     * fields are cleared.
     */
    private View view2131296936;
    private View view2131298068;
    private View view2131297584;

    public EditInspectionTemplateActivity_ViewBinding(EditInspectionTemplateActivity target) {
        // The decor view covers the whole window, so setContentView must already have run, or the
        // required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public EditInspectionTemplateActivity_ViewBinding(final EditInspectionTemplateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted text names the field and
        // method in the error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296936 = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131298068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etTemplateTitle = Utils.findRequiredViewAsType(source, R.id.et_template_title, "field 'etTemplateTitle'", EditText.class);
        target.rvCheckList = Utils.findRequiredViewAsType(source, R.id.rv_check_list, "field 'rvCheckList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_check_item, "field 'tvAddCheckItem' and method 'onViewClicked'");
        target.tvAddCheckItem = Utils.castView(view, R.id.tv_add_check_item, "field 'tvAddCheckItem'", TextView.class);
        view2131297584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditInspectionTemplateActivity target = this.target;
        // Clearing target first makes any second call fail here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.etTemplateTitle = null;
        target.rvCheckList = null;
        target.tvAddCheckItem = null;

        view2131296936.setOnClickListener(null);
        view2131296936 = null;
        view2131298068.setOnClickListener(null);
        view2131298068 = null;
        view2131297584.setOnClickListener(null);
        view2131297584 = null;
    }
}
