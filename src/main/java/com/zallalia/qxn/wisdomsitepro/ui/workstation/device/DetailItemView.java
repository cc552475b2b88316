/*
 * Shows one checklist row with a title, a qualified/not-qualified radio pair and a free-text
 * field, inflated from view_detail_item and bound by ButterKnife. Callers set the title with
 * setData and later read the answer back through getInfo.
 */
package com.zallalia.qxn.wisdomsitepro.ui.workstation.device;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallalia.qxn.wisdomsitepro.R;

public class DetailItemView extends FrameLayout {

    TextView titleText;
    RadioGroup radioGroup;
    RadioButton qualifiedRB;
    RadioButton notQualifiedRB;
    EditText contentEdit;

    private String code;

    public DetailItemView(Context context) {
        this(context, null);
    }

    public DetailItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflate with this as root attaches the layout and returns this view, so ButterKnife
        // looks up the fields among this view's children; the view fields stay null until this
        // line runs.
        ButterKnife.bind(this, inflate(context, R.layout.view_detail_item, this));
    }

    public void setData(String title, String code) {
        titleText.setText(title);
        this.code = code;
    }

    /**
     * Builds a new Info from the current widget state on each call. status is 1 only when the
     * qualified button is checked, so both not-qualified and no choice give 0.
     */
    public Info getInfo() {
        return new Info(contentEdit.getText().toString(),
                this.titleText.getText().toString(), qualifiedRB.isChecked() ? 1 : 0);
    }

    public static class Info {
        public String info;
        public String name;
        public int status;

        public Info(String info, String name, int status) {
            this.info = info;
            this.name = name;
            this.status = status;
        }
    }
}
