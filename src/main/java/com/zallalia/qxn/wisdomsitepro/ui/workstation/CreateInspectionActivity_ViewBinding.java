/*
 * Binds the views of CreateInspectionActivity's layout to the activity's fields and sends clicks
 * on ten of those views to the activity's single onViewClicked handler. The constructor looks up
 * each view by id under the source view and assigns the matching field. It keeps a private
 * reference to every view that gets a listener, because some of those views have no field in the
 * activity. unbind must come after binding and may run only once. It nulls the activity's fields
 * and detaches every stored listener, and a second call throws IllegalStateException.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class CreateInspectionActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private CreateInspectionActivity target;

    /**
     * Views holding a click listener, kept only so unbind can clear the listener and drop the
     * reference; each pairs with one findRequiredView call in the constructor.
     */
    private View view2131298068;
    private View view2131297584;
    private View view2131297013;
    private View view2131297073;
    private View view2131297072;
    private View view2131296936;
    private View view2131297042;
    private View view2131297045;
    private View view2131297069;
    private View view2131297068;

    public CreateInspectionActivity_ViewBinding(CreateInspectionActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole activity
        // view tree; the content view must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Order of lookups follows the layout fields, not any dependency; each assignment stands
     * alone, and the first missing or mistyped view aborts the whole binding with an exception.
     */
    public CreateInspectionActivity_ViewBinding(final CreateInspectionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has the wrong class; the
        // quoted text only names the field in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View, then cast
        // into the field, then stored so its listener can be cleared later.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131298068 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
        // onViewClicked once; every listener forwards to that same method, which must tell views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvInspectionDate = Utils.findRequiredViewAsType(source, R.id.tv_inspection_date, "field 'tvInspectionDate'", TextView.class);
        target.etInspectionTitle = Utils.findRequiredViewAsType(source, R.id.et_inspection_title, "field 'etInspectionTitle'", EditText.class);
        target.tvInspectionType = Utils.findRequiredViewAsType(source, R.id.tv_inspection_type, "field 'tvInspectionType'", TextView.class);
        // The RecyclerView is only bound here; its layout manager and adapter are left for the
        // activity to set.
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
        view = Utils.findRequiredView(source, R.id.iv_should_reflection, "field 'ivShouldReflection' and method 'onViewClicked'");
        target.ivShouldReflection = Utils.castView(view, R.id.iv_should_reflection, "field 'ivShouldReflection'", ImageView.class);
        view2131297013 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutPublish = Utils.findRequiredViewAsType(source, R.id.layout_publish, "field 'layoutPublish'", LinearLayout.class);
        target.layoutReflectPerson = Utils.findRequiredViewAsType(source, R.id.layout_reflect_person, "field 'layoutReflectPerson'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_reflect_group, "field 'layoutReflectGroup' and method 'onViewClicked'");
        target.layoutReflectGroup = Utils.castView(view, R.id.layout_reflect_group, "field 'layoutReflectGroup'", RelativeLayout.class);
        view2131297073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvReflectPerson = Utils.findRequiredViewAsType(source, R.id.tv_reflect_person, "field 'tvReflectPerson'", TextView.class);
        target.tvReflectGroup = Utils.findRequiredViewAsType(source, R.id.tv_reflect_group, "field 'tvReflectGroup'", TextView.class);
        target.layoutReflectTitle = Utils.findRequiredViewAsType(source, R.id.layout_reflect_title, "field 'layoutReflectTitle'", RelativeLayout.class);
        target.etReflectTitle = Utils.findRequiredViewAsType(source, R.id.et_reflect_title, "field 'etReflectTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.layout_reflect_deadline, "field 'layoutReflectDeadLine' and method 'onViewClicked'");
        target.layoutReflectDeadLine = Utils.castView(view, R.id.layout_reflect_deadline, "field 'layoutReflectDeadLine'", RelativeLayout.class);
        view2131297072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvReflectDeadline = Utils.findRequiredViewAsType(source, R.id.tv_reflect_deadline, "field 'tvReflectDeadline'", TextView.class);
        // From here on the click targets have a handler but no field in the activity, so the
        // stored reference is the only thing unbind can use to detach them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_check_date, "method 'onViewClicked'");
        view2131297042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_check_type, "method 'onViewClicked'");
        view2131297045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_publish_direct, "method 'onViewClicked'");
        view2131297069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_publish_by_sign, "method 'onViewClicked'");
        view2131297068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateInspectionActivity target = this.target;
        // Rejects a second unbind, since target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the guard above.
        this.target = null;

        // Nulling the fields drops the activity's hold on its views; code that reads them after
        // unbind gets a NullPointerException.
        target.tvTitle = null;
        target.tvRight = null;
        target.tvInspectionDate = null;
        target.etInspectionTitle = null;
        target.tvInspectionType = null;
        target.rvCheckList = null;
        target.tvAddCheckItem = null;
        target.ivShouldReflection = null;
        target.layoutPublish = null;
        target.layoutReflectPerson = null;
        target.layoutReflectGroup = null;
        target.tvReflectPerson = null;
        target.tvReflectGroup = null;
        target.layoutReflectTitle = null;
        target.etReflectTitle = null;
        target.layoutReflectDeadLine = null;
        target.tvReflectDeadline = null;

        // Each anonymous listener captured target, so removing it breaks the link from the view
        // back to the activity.
        view2131298068.setOnClickListener(null);
        view2131298068 = null;
        view2131297584.setOnClickListener(null);
        view2131297584 = null;
        view2131297013.setOnClickListener(null);
        view2131297013 = null;
        view2131297073.setOnClickListener(null);
        view2131297073 = null;
        view2131297072.setOnClickListener(null);
        view2131297072 = null;
        view2131296936.setOnClickListener(null);
        view2131296936 = null;
        view2131297042.setOnClickListener(null);
        view2131297042 = null;
        view2131297045.setOnClickListener(null);
        view2131297045 = null;
        view2131297069.setOnClickListener(null);
        view2131297069 = null;
        view2131297068.setOnClickListener(null);
        view2131297068 = null;
    }
}
