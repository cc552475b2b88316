package com.zallalia.qxn.wisdomsitepro.utils;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;

/**
 * Builds styled text piece by piece: each set... call styles the text of the latest append, e.g.
 * new SpanUtils().append("状态：").append("完成").setForegroundColor(green).create() colours only
 * "完成". A TextView needs LinkMovementMethod for a click span to react.
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;

    /**
     * Adds text as the new latest piece; null adds nothing.
     */
    public SpanUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return setSpan(new ForegroundColorSpan(color));
    }

    /**
     * @param size text size, in sp when isSp, otherwise in px
     */
    public SpanUtils setFontSize(int size, boolean isSp) {
        int px = isSp ? Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                Resources.getSystem().getDisplayMetrics())) : size;
        return setSpan(new AbsoluteSizeSpan(px));
    }

    public SpanUtils setBold() {
        return setSpan(new StyleSpan(Typeface.BOLD));
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        return setSpan(clickSpan);
    }

    public SpannableStringBuilder create() {
        return builder;
    }

    private SpanUtils setSpan(Object span) {
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
