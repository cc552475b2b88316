/*
 * Connects NewProjectActivity's annotated fields to its layout's views and sends taps on the back
 * arrow, the get-code text and the submit button to its onViewClicked. The constructor binds all
 * nine fields and three listeners in one pass. unbind clears them, and it may run only once.
 */
package com.zallalia.qxn.wisdomsitepro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class NewProjectActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private NewProjectActivity target;

    /**
     * Holds the iv_back view so that unbind can detach its listener.
     */
    private View view2131296936;
    /**
     * Holds the tv_get_verify_code view for the same reason.
     */
    private View view2131297808;
    /**
     * Holds the btn_submit view for the same reason.
     */
    private View view2131296418;

    @UiThread
    public NewProjectActivity_ViewBinding(NewProjectActivity target) {
        // Looks views up from the window's decor view, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewProjectActivity_ViewBinding(final NewProjectActivity target, View source) {
        this.target = target;

        View view;
        // A field that also takes clicks is found once, cast to the field's type, stored for
        // unbind, and then given its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A required lookup stops binding with an error naming the field when the layout has no
        // view with that id or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
        target.etProjectManagerPhone = Utils.findRequiredViewAsType(source, R.id.et_project_manager_phone, "field 'etProjectManagerPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onViewClicked'");
        target.tvGetVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
        view2131297808 = view;
        // Every listener forwards to the same onViewClicked, which switches on the tapped view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        target.etProjectManagerName = Utils.findRequiredViewAsType(source, R.id.et_project_manager_name, "field 'etProjectManagerName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view2131296418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewProjectActivity target = this.target;
        // Calling unbind a second time fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.etProjectName = null;
        target.etProjectManagerPhone = null;
        target.tvGetVerifyCode = null;
        target.etVerifyCode = null;
        target.etProjectManagerName = null;
        target.btnSubmit = null;

        // Removing the three listeners releases the hold each one has on the activity through the
        // captured target.
        view2131296936.setOnClickListener(null);
        view2131296936 = null;
        view2131297808.setOnClickListener(null);
        view2131297808 = null;
        view2131296418.setOnClickListener(null);
        view2131296418 = null;
    }
}
