package com.zallalia.qxn.wisdomsitepro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Top view of a tower crane: the circle the jib sweeps, the jib at its rotation angle and the
 * trolley at its distance from the mast.
 */
public class TowerCraneOverlookView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint jibPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trolleyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Rotation in degrees, clockwise from north.
     */
    private float angle;
    /**
     * Trolley distance from the mast and jib length, in the same unit (metres).
     */
    private float amplitude;
    private float armLength;

    public TowerCraneOverlookView(Context context) {
        this(context, null);
    }

    public TowerCraneOverlookView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TowerCraneOverlookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2);
        circlePaint.setColor(Color.parseColor("#999999"));
        jibPaint.setStrokeWidth(6);
        jibPaint.setColor(Color.parseColor("#552FF0"));
        trolleyPaint.setColor(Color.parseColor("#F5A623"));
    }

    /**
     * Sets the crane's state and redraws. amplitude is clamped to the jib.
     */
    public void setData(float angle, float amplitude, float armLength) {
        this.angle = angle;
        this.armLength = armLength;
        this.amplitude = armLength > 0 ? Math.max(0, Math.min(amplitude, armLength)) : 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - 8;
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, circlePaint);
        double rad = Math.toRadians(angle);
        float endX = cx + (float) (radius * Math.sin(rad));
        float endY = cy - (float) (radius * Math.cos(rad));
        canvas.drawLine(cx, cy, endX, endY, jibPaint);
        canvas.drawCircle(cx, cy, 6, jibPaint);
        if (armLength > 0) {
            float r = radius * amplitude / armLength;
            canvas.drawCircle(cx + (float) (r * Math.sin(rad)), cy - (float) (r * Math.cos(rad)), 8, trolleyPaint);
        }
    }
}
