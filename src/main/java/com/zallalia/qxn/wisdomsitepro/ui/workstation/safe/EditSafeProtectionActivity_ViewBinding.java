/*
 * Binds an EditSafeProtectionActivity's views. It assigns a title, a content EditText, an image
 * RecyclerView and an image label to the activity's fields. It routes clicks on the back and
 * submit views through debouncing listeners to the activity's onViewClicked. unbind nulls those
 * fields and removes both listeners, and it throws if called after the bindings are already
 * cleared.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.safe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class EditSafeProtectionActivity_ViewBinding implements Unbinder {
    private EditSafeProtectionActivity target;

    /**
     * Hold the back and submit views only so unbind can detach their listeners.
     */
    private View view2131297640;
    private View view2131298123;

    public EditSafeProtectionActivity_ViewBinding(EditSafeProtectionActivity target) {
        // The decor view is the search root, so the layout must already be in the window.
        this(target, target.getWindow().getDecorView());
    }

    public EditSafeProtectionActivity_ViewBinding(final EditSafeProtectionActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentText'", EditText.class);
        target.imageRV = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'imageRV'", RecyclerView.class);
        target.imageText = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'imageText'", TextView.class);
        // Back and submit are not exposed as fields, so these lookups only attach listeners.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view2131298123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same method, which tells back and submit apart by the
                // view passed in.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditSafeProtectionActivity target = this.target;
        // target being null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.contentText = null;
        target.imageRV = null;
        target.imageText = null;

        // Detaching listeners drops the activity captured by the anonymous listeners.
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
        view2131298123.setOnClickListener(null);
        view2131298123 = null;
    }
}
