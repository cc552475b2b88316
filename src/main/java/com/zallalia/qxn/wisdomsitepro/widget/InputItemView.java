/*
 * A labeled input row configured from XML. The constructor inflates the layout into the view
 * itself and binds the title, edit field, content row and divider. It then applies the title,
 * hint, height, length limit, input type, enabled state and divider visibility from the
 * InputItemView attributes. Afterwards, callers read and write the text through the getters and
 * setters, and touch handling depends on whether the edit field is enabled.
 */
package com.zallalia.qxn.wisdomsitepro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cdsp.android.util.DisplayUtils;

import com.zallalia.qxn.wisdomsitepro.R;

public class InputItemView extends FrameLayout {

    TextView mTitleText;
    EditText mContentText;
    LinearLayout llItemContent;
    View itemDivider;

    public InputItemView(Context context) {
        this(context, null);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the edit field is disabled, every touch is intercepted. No child, including a
        // title click listener, receives it, and the clickable row handles it itself.
        if (mContentText.isEnabled()) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // 直接拦截触摸事件
            return true;
        }
    }

    public InputItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = inflate(context, R.layout.input_item_view_layout, this);
        ButterKnife.bind(this, rootView);
        this.setClickable(true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.InputItemView);
        // Attributes are read by position in the R.styleable.InputItemView array, so these indices
        // must follow that array's order.
        String title = typedArray.getString(8);
        String hint = typedArray.getString(5);
        int inputType = typedArray.getInt(10, 1);
        boolean isUnedit = typedArray.getBoolean(7, false);
        boolean showDivider = typedArray.getBoolean(3, true);
        boolean enable = typedArray.getBoolean(0, true);
        int textColor = typedArray.getColor(2, 0xff333333);
        int titleColor = typedArray.getColor(11, 0xff333333);
        // 控件高度
        float height = typedArray.getDimension(4, DisplayUtils.dip2px(getContext(), 66));
        int maxLen = typedArray.getInt(6, 0);
        Drawable titleBack = typedArray.getDrawable(9);
        typedArray.recycle();

        mTitleText.setText(title);
        mTitleText.setTextColor(titleColor);
        mTitleText.setBackground(titleBack);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llItemContent.getLayoutParams();
        // The height, which defaults to 66dp in pixels, is truncated to whole pixels.
        params.height = (int) height;
        llItemContent.setLayoutParams(params);

        // A missing or empty hint falls back to the built-in default hint text.
        mContentText.setHint(TextUtils.isEmpty(hint) ? "请输入" : hint);

        // A maxLen of 0 or less, which is the default, leaves the length unlimited.
        if (maxLen > 0) {
            mContentText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
        }

        // An unset input type means 1, plain text. A value outside 0 to 4 keeps the input type
        // given in the layout.
        if (inputType == 0) {
            mContentText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (inputType == 1) {
            mContentText.setInputType(InputType.TYPE_CLASS_TEXT);

        } else if (inputType == 2) {
            mContentText.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (inputType == 3) {
            // 数字带有小数点
            mContentText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (inputType == 4) {
            mContentText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        mContentText.setEnabled(enable);

        // isUnedit overrides the enable attribute, and it is the only case that applies textColor.
        // Editable rows instead have any compound drawables removed.
        if (isUnedit) {
            mContentText.setEnabled(false);
            mContentText.setTextColor(textColor);
        } else {
            mContentText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    null, null);
        }

        if (!showDivider) {
            // INVISIBLE keeps the divider's space, so the row height stays the same with or
            // without it.
            itemDivider.setVisibility(INVISIBLE);
        }
    }

    public void setTitleClickListener(OnClickListener clickListener) {
        mTitleText.setOnClickListener(clickListener);
    }

    public TextView getmTitleText() {
        return mTitleText;
    }

    /**
     * This also controls touch handling: once the field is disabled, onInterceptTouchEvent takes
     * every touch for the whole row.
     */
    public void setEnable(boolean enable) {
        mContentText.setEnabled(enable);
    }

    public String getContent() {
        return mContentText.getText().toString();
    }

    public void setContent(String content) {
        mContentText.setText(content);
    }

    public void setTitle(String content) {
        mTitleText.setText(content);
    }

    public String getTitle() {
        return mTitleText.getText().toString();
    }

    public String getHint() {
        return mContentText.getHint().toString();
    }

    public EditText getContentText() {
        return mContentText;
    }
}
