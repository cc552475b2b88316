/*
 * Assigns DetailItemView's view fields by id and clears them again on unbind. The constructor must
 * run after the layout is inflated into source, and unbind may run only once after that.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalia.qxn.wisdomsitepro.R;

public class DetailItemView_ViewBinding implements Unbinder {
    private DetailItemView target;

    public DetailItemView_ViewBinding(DetailItemView target) {
        this(target, target);
    }

    public DetailItemView_ViewBinding(DetailItemView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has a different type;
        // the quoted text names the field in that error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.qualifiedRB = Utils.findRequiredViewAsType(source, R.id.rb_qualified, "field 'qualifiedRB'", RadioButton.class);
        target.notQualifiedRB = Utils.findRequiredViewAsType(source, R.id.rb_not_qualified, "field 'notQualifiedRB'", RadioButton.class);
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentEdit'", EditText.class);
    }

    @Override
    public void unbind() {
        DetailItemView target = this.target;
        // A second unbind throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.radioGroup = null;
        target.qualifiedRB = null;
        target.notQualifiedRB = null;
        target.contentEdit = null;
    }
}
