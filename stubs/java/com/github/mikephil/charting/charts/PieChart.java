// Stand-in for MPAndroidChart 3.0.x (not served): a pie chart over PieData, with its hole, centre text and rotation settings:
// each entry a slice in its colour from the rotation angle on, then the translucent ring, the hole, the values where the set
// enables them, and the centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * The rotation angle, hole radius, transparent circle radius and alpha all start at 0 here, where
 * MPAndroidChart starts with a 270 degree rotation, a 50 percent hole and a 55 percent transparent
 * circle. Nothing here handles touch, so rotation enabled never lets the user turn the pie. Only
 * values are drawn on the slices, never the entries' labels, which the library draws by default.
 */
public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha;
    private float transparentCircleRadius;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float rotationAngle;
    private boolean rotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = getData().getDataSetByIndex(0);
        float total = 0f;
        for (PieEntry entry : set.getValues()) {
            total += entry.getValue();
        }
        float cx = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float cy = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - dp(8);
        float hole = drawHole ? radius * holeRadius / 100f : 0f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Slices run clockwise from the rotation angle, each taking its share of 360 degrees.
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount() && total > 0f; i++) {
            float sweep = set.getEntryForIndex(i).getValue() / total * 360f;
            paint.setColor(color(set, i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, hole, paint);
        }
        Paint values = textPaint(set.getValueTextSize(), set.getValueTextColor());
        angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount() && total > 0f && set.isDrawValuesEnabled(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getValue() / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float r = (radius + hole) / 2f;
            canvas.drawText(valueText(entry, 0), cx + r * (float) Math.cos(middle), cy + r * (float) Math.sin(middle) + values.getTextSize() / 3f, values);
            angle += sweep;
        }
        if (drawCenterText && centerText.length() > 0) {
            // The centre text keeps its spans (sizes, colours) and is centred in the hole.
            TextPaint text = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            text.setTextSize(dp(12));
            text.setColor(Color.BLACK);
            int width = (int) Math.max(1f, (hole > 0f ? hole : radius) * 1.4f);
            StaticLayout layout = new StaticLayout(centerText, text, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
