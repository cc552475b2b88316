// Stand-in for MPAndroidChart 3.0.x (not served): a line chart over LineData: each data set a line through
// its points (straight segments, whatever the mode), with its fill, circles and values where the set enables them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Each set is drawn as straight segments from point to point, whatever its mode, unlike
 * MPAndroidChart, which draws curves for CUBIC_BEZIER and HORIZONTAL_BEZIER. With no fill
 * drawable, the fill here is the line's own colour at low alpha, where the library uses the set's
 * fill colour and fill alpha. Circle holes are always white here, at half the circle radius.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawSets(Canvas canvas, RectF plot) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < getData().getDataSetCount(); i++) {
            LineDataSet set = getData().getDataSetByIndex(i);
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            for (Entry entry : set.getValues()) {
                if (path.isEmpty()) {
                    path.moveTo(xPx(entry.getX()), yPx(entry.getY()));
                } else {
                    path.lineTo(xPx(entry.getX()), yPx(entry.getY()));
                }
            }
            if (set.isDrawFilledEnabled()) {
                // The area under the line: the fill drawable where one is set, else the line's colour, faint.
                Path area = new Path(path);
                area.lineTo(xPx(set.getEntryForIndex(set.getEntryCount() - 1).getX()), plot.bottom);
                area.lineTo(xPx(set.getEntryForIndex(0).getX()), plot.bottom);
                area.close();
                canvas.save();
                canvas.clipPath(area);
                Drawable fill = set.getFillDrawable();
                if (fill != null) {
                    fill.setBounds((int) plot.left, (int) plot.top, (int) plot.right, (int) plot.bottom);
                    fill.draw(canvas);
                } else {
                    canvas.drawColor(color(set, 0) & 0x40FFFFFF);
                }
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(color(set, 0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            Paint values = textPaint(set.getValueTextSize(), set.getValueTextColor());
            float radius = set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : 0f;
            for (Entry entry : set.getValues()) {
                float x = xPx(entry.getX());
                float y = yPx(entry.getY());
                if (radius > 0f) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, radius, paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, radius / 2f, paint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(valueText(entry, i), x, y - radius - dp(4), values);
                }
            }
        }
    }
}
