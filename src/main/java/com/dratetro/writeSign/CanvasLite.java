package com.dratetro.writeSign;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * The few drawing calls a pen needs, so a stroke can be drawn on something other than a plain
 * Canvas (see TiledBitmapCanvas).
 */
public interface CanvasLite {
    void drawRect(float left, float top, float right, float bottom, Paint paint);

    void drawCircle(float cx, float cy, float radius, Paint paint);

    void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint);
}
