/*
 * Inflates view_item_view into itself as a horizontal, vertically centred row and keeps the title,
 * content and arrow children found by id. The constructor reads the three attributes once. After
 * that the setters change the children directly, and the getters read back the shown text as a
 * String.
 */
package com.zallalia.qxn.wisdomsitepro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * A display row: a title on the left, its content on the right and an optional arrow for rows
 * that open something. The XML attributes itv_title, itv_content and itv_showArrow set the
 * initial state.
 */
public class ItemView extends LinearLayout {

    private TextView titleText;
    private TextView contentText;
    private ImageView arrowImage;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_item_view, this);
        titleText = (TextView) findViewById(R.id.tv_item_title);
        contentText = (TextView) findViewById(R.id.tv_item_content);
        arrowImage = (ImageView) findViewById(R.id.iv_item_arrow);

        // attrs is null when built from code by the one-argument constructor; the array then
        // yields defaults, so no title, no content and no arrow. It must be recycled after
        // reading.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        titleText.setText(typedArray.getString(R.styleable.ItemView_itv_title));
        contentText.setText(typedArray.getString(R.styleable.ItemView_itv_content));
        setShowArrow(typedArray.getBoolean(R.styleable.ItemView_itv_showArrow, false));
        typedArray.recycle();
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    /**
     * TextView turns a null text into an empty one, so after setTitle(null) this returns "" rather
     * than null; getContent behaves the same.
     */
    public String getTitle() {
        return titleText.getText().toString();
    }

    public void setContent(CharSequence content) {
        contentText.setText(content);
    }

    public String getContent() {
        return contentText.getText().toString();
    }

    /**
     * GONE rather than INVISIBLE, so a hidden arrow takes no room and the content reaches the
     * row's end.
     */
    public void setShowArrow(boolean show) {
        arrowImage.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
