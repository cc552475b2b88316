// Stand-in for MPAndroidChart 3.0.x (not served): a bar chart over BarData: each entry a bar from 0 to its value,
// the data sets side by side within one bar width at each x, with the values above where the set enables them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This stub always pads by half a bar width, which MPAndroidChart does only after
     * setFitBars(true).
     */
    @Override
    protected float xPadding() {
        return getData().getBarWidth() / 2f;
    }

    @Override
    protected void drawSets(Canvas canvas, RectF plot) {
        BarData data = getData();
        // The sets share one bar width side by side here; MPAndroidChart draws them at the same x
        // unless groupBars is called.
        float width = data.getBarWidth() / data.getDataSetCount();
        float base = Math.max(plot.top, Math.min(plot.bottom, yPx(0f)));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            BarDataSet set = data.getDataSetByIndex(i);
            Paint values = textPaint(set.getValueTextSize(), set.getValueTextColor());
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry entry = set.getEntryForIndex(j);
                float left = xPx(entry.getX() - data.getBarWidth() / 2f + i * width);
                float right = xPx(entry.getX() - data.getBarWidth() / 2f + (i + 1) * width);
                float top = yPx(entry.getY());
                paint.setColor(color(set, j));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                if (set.isDrawValuesEnabled()) {
                    float y = top <= base ? top - dp(4) : top + values.getTextSize();
                    canvas.drawText(valueText(entry, i), (left + right) / 2f, y, values);
                }
            }
        }
    }
}
