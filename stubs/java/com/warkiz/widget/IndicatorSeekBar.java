// Stand-in for IndicatorSeekBar (not served): a SeekBar (0-100 by default) that shows its progress as text above the thumb.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

/**
 * The indicator text is the format set by setIndicatorTextFormat with "${PROGRESS}" replaced
 * by the progress.
 */
public class IndicatorSeekBar extends SeekBar {
    private static final String PROGRESS = "${PROGRESS}";
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mIndicatorTextFormat = PROGRESS;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xFF333333);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics()));
        // Room above the bar for the indicator text.
        setPadding(getPaddingLeft(), getPaddingTop() + (int) (mTextPaint.getTextSize() * 1.5f),
                getPaddingRight(), getPaddingBottom());
    }

    public void setIndicatorTextFormat(String format) {
        mIndicatorTextFormat = format;
        invalidate();
    }

    /** Sets the progress, rounded to a whole number. */
    public void setProgress(float progress) {
        super.setProgress(Math.round(progress));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable thumb = getThumb();
        Rect bounds = thumb == null ? new Rect() : thumb.getBounds();
        float x = getPaddingLeft() - getThumbOffset() + bounds.exactCenterX();
        canvas.drawText(mIndicatorTextFormat.replace(PROGRESS, String.valueOf(getProgress())), x,
                mTextPaint.getTextSize(), mTextPaint);
    }
}
