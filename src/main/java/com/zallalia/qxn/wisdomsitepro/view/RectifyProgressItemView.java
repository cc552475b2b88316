/*
 * Inflates view_rectify_progress_item into itself as a vertical layout and keeps its three text
 * views found by id. setData fills all three in one call.
 */
package com.zallalia.qxn.wisdomsitepro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalia.qxn.wisdomsitepro.R;

/**
 * One step of a rectification's progress: the step's title (who acted and how), its content and
 * its time.
 */
public class RectifyProgressItemView extends LinearLayout {

    private TextView titleText;
    private TextView contentText;
    private TextView timeText;

    public RectifyProgressItemView(Context context) {
        this(context, null);
    }

    public RectifyProgressItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectifyProgressItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_rectify_progress_item, this);
        titleText = (TextView) findViewById(R.id.tv_progress_title);
        contentText = (TextView) findViewById(R.id.tv_progress_content);
        timeText = (TextView) findViewById(R.id.tv_progress_time);
    }

    /**
     * Each argument replaces its view's text, and there is no setter per field, so changing one
     * part means passing all three again. A null argument shows empty text.
     */
    public void setData(CharSequence title, CharSequence content, CharSequence time) {
        titleText.setText(title);
        contentText.setText(content);
        timeText.setText(time);
    }
}
