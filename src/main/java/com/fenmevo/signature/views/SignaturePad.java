package com.fenmevo.signature.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板：笔画宽度随书写速度在最小和最大笔宽之间变化（写得快则细），墨迹画在透明底的位图上。
 */
public class SignaturePad extends View {

    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    /** Share of the new target width taken per point, so the width changes gradually. */
    private static final float WIDTH_SMOOTHING = 0.3f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float minWidth;
    private float maxWidth;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private OnSignedListener listener;

    private float lastX;
    private float lastY;
    private long lastTime;
    private float lastWidth;

    private boolean empty = true;
    private float inkLeft;
    private float inkTop;
    private float inkRight;
    private float inkBottom;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        minWidth = 3 * density;
        maxWidth = 9 * density;
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** Thinnest stroke, in dp. */
    public void setMinWidth(int width) {
        minWidth = width * density;
    }

    /** Thickest stroke, in dp. */
    public void setMaxWidth(int width) {
        maxWidth = width * density;
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.listener = listener;
    }

    public void clear() {
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        empty = true;
        invalidate();
        if (listener != null) {
            listener.onClear();
        }
    }

    /**
     * The ink cut out to the area the strokes cover, on a transparent background; null while the
     * pad is empty.
     */
    public Bitmap getSignatureBitmap() {
        if (empty || bitmap == null) {
            return null;
        }
        int left = Math.max(0, (int) Math.floor(inkLeft));
        int top = Math.max(0, (int) Math.floor(inkTop));
        int right = Math.min(bitmap.getWidth(), (int) Math.ceil(inkRight));
        int bottom = Math.min(bitmap.getHeight(), (int) Math.ceil(inkBottom));
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = bitmap;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        if (old != null) {
            bitmapCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || bitmapCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartSigning();
                }
                lastX = x;
                lastY = y;
                lastTime = event.getEventTime();
                lastWidth = (minWidth + maxWidth) / 2;
                drawSegment(x, y, x, y, lastWidth);
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    moveTo(event.getHistoricalX(i), event.getHistoricalY(i), event.getHistoricalEventTime(i));
                }
                moveTo(x, y, event.getEventTime());
                return true;
            case MotionEvent.ACTION_UP:
                moveTo(x, y, event.getEventTime());
                if (listener != null) {
                    listener.onSigned();
                }
                return true;
            default:
                return false;
        }
    }

    private void moveTo(float x, float y, long time) {
        float distance = (float) Math.hypot(x - lastX, y - lastY);
        long elapsed = Math.max(1, time - lastTime);
        // Speed in px per ms: about 0 for a slow pen and 2 or more for a quick one.
        float velocity = distance / elapsed;
        float target = Math.max(minWidth, Math.min(maxWidth, maxWidth / (velocity + 1)));
        float width = lastWidth + (target - lastWidth) * WIDTH_SMOOTHING;
        drawSegment(lastX, lastY, x, y, width);
        lastX = x;
        lastY = y;
        lastTime = time;
        lastWidth = width;
    }

    private void drawSegment(float x1, float y1, float x2, float y2, float width) {
        paint.setStrokeWidth(width);
        bitmapCanvas.drawLine(x1, y1, x2, y2, paint);
        float half = width / 2 + 1;
        float left = Math.min(x1, x2) - half;
        float top = Math.min(y1, y2) - half;
        float right = Math.max(x1, x2) + half;
        float bottom = Math.max(y1, y2) + half;
        if (empty) {
            inkLeft = left;
            inkTop = top;
            inkRight = right;
            inkBottom = bottom;
            empty = false;
        } else {
            inkLeft = Math.min(inkLeft, left);
            inkTop = Math.min(inkTop, top);
            inkRight = Math.max(inkRight, right);
            inkBottom = Math.max(inkBottom, bottom);
        }
        invalidate();
    }
}
