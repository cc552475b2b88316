package com.dratetro.writeSign;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Maps the raw pressure that a finger reports (which differs from device to device) onto 0..1,
 * using the lowest and highest values seen so far. Until they span a usable range every sample
 * counts as medium pressure (0.5).
 */
public class PressureCooker {

    private static final float MIN_RANGE = 0.01f;
    private static final float MEDIUM = 0.5f;

    private float lowest = Float.MAX_VALUE;
    private float highest = -Float.MAX_VALUE;
    private final Paint debugPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PressureCooker(Context context) {
        debugPaint.setColor(Color.RED);
        debugPaint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    public float getAdjustedPressure(float raw) {
        lowest = Math.min(lowest, raw);
        highest = Math.max(highest, raw);
        float range = highest - lowest;
        if (range < MIN_RANGE) {
            return MEDIUM;
        }
        return Math.max(0f, Math.min(1f, (raw - lowest) / range));
    }

    /** Writes the range seen so far at the bottom left of the canvas. */
    public void drawDebug(Canvas canvas) {
        String text = highest < lowest ? "pressure: no samples"
                : String.format("pressure %.3f .. %.3f", lowest, highest);
        canvas.drawText(text, 8, canvas.getHeight() - 8, debugPaint);
    }
}
