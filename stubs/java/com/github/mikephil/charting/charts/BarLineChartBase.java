// Stand-in for MPAndroidChart 3.0.x (not served): a chart with an x axis and left / right y axes, with drag, scale, grid and border switches.
// Draws the plot area with the left axis's labels and grid lines, the x axis's labels and line, the legend, and the subclass's data sets in it; the right axis is not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean dragEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private RectF plot;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** Draws the data sets into the plot area, placing values through xPx and yPx. */
    protected abstract void drawSets(Canvas canvas, RectF plot);

    /** Room (in x units) left on each side of the outermost entries. */
    protected float xPadding() {
        return 0f;
    }

    protected float xPx(float x) {
        return plot.left + (x - xMin) / (xMax - xMin) * plot.width();
    }

    protected float yPx(float y) {
        return plot.bottom - (y - yMin) / (yMax - yMin) * plot.height();
    }

    @Override
    protected void drawData(Canvas canvas) {
        // The ranges hold every entry and the left axis's set minimum and maximum.
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = axisLeft.getAxisMinimum();
        yMax = axisLeft.getAxisMaximum();
        for (DataSet<? extends Entry> set : getData().getDataSets()) {
            for (Entry entry : set.getValues()) {
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        xMin -= xPadding();
        xMax += xPadding();
        if (xMax - xMin < 1f) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        // A forced label count splits the range evenly; otherwise the step is 1, 2 or 5 times a
        // power of ten and the range grows to whole steps.
        int steps = Math.max(axisLeft.getLabelCount(), 2) - 1;
        float step = (yMax - yMin) / steps;
        if (!axisLeft.isForceLabelsEnabled()) {
            double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
            double ratio = step / magnitude;
            step = Math.max(axisLeft.getGranularity(), (float) ((ratio <= 1 ? 1 : ratio <= 2 ? 2 : ratio <= 5 ? 5 : 10) * magnitude));
            yMin = (float) Math.floor(yMin / step) * step;
            yMax = (float) Math.ceil(yMax / step) * step;
            steps = Math.round((yMax - yMin) / step);
        }

        Paint yText = textPaint(axisLeft.getTextSize(), axisLeft.getTextColor());
        yText.setTextAlign(Paint.Align.RIGHT);
        Paint xText = textPaint(xAxis.getTextSize(), xAxis.getTextColor());
        Legend legend = getLegend();
        Paint legendText = textPaint(legend.getTextSize(), legend.getTextColor());
        legendText.setTextAlign(Paint.Align.LEFT);
        float labelWidth = 0f;
        for (int i = 0; axisLeft.isEnabled() && i <= steps; i++) {
            labelWidth = Math.max(labelWidth, yText.measureText(label(axisLeft, yMin + i * step)));
        }
        plot = new RectF(getPaddingLeft() + labelWidth + dp(axisLeft.getXOffset() + 4), getPaddingTop() + dp(16),
                getWidth() - getPaddingRight() - dp(16), getHeight() - getPaddingBottom() - dp(4));
        if (xAxis.isEnabled()) {
            plot.bottom -= xText.getTextSize() + dp(6);
        }
        if (legend.isEnabled()) {
            plot.bottom -= legendText.getTextSize() + dp(8);
        }

        Paint line = new Paint();
        line.setStrokeWidth(dp(0.5f));
        for (int i = 0; axisLeft.isEnabled() && i <= steps; i++) {
            float y = yMin + i * step;
            if (axisLeft.isDrawGridLinesEnabled()) {
                line.setColor(axisLeft.getGridColor());
                canvas.drawLine(plot.left, yPx(y), plot.right, yPx(y), line);
            }
            canvas.drawText(label(axisLeft, y), plot.left - dp(axisLeft.getXOffset() + 2), yPx(y) + yText.getTextSize() / 3f, yText);
        }
        if (xAxis.isEnabled()) {
            // A label at each granularity step; one that would overlap the label before it is left out.
            float granularity = Math.max(xAxis.getGranularity(), (xMax - xMin) / 100f);
            float first = (float) Math.ceil(xMin / granularity) * granularity + 0f;
            float lastRight = -Float.MAX_VALUE;
            for (int i = 0; first + i * granularity <= xMax; i++) {
                float x = first + i * granularity;
                if (xAxis.isDrawGridLinesEnabled()) {
                    line.setColor(xAxis.getGridColor());
                    canvas.drawLine(xPx(x), plot.top, xPx(x), plot.bottom, line);
                }
                String text = label(xAxis, x);
                float half = xText.measureText(text) / 2f;
                float px = Math.max(half, Math.min(getWidth() - half, xPx(x)));
                if (px - half > lastRight + dp(4)) {
                    canvas.drawText(text, px, plot.bottom + dp(4) + xText.getTextSize(), xText);
                    lastRight = px + half;
                }
            }
        }

        drawSets(canvas, plot);

        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            line.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, line);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            line.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, line);
        }
        if (legend.isEnabled()) {
            // A square in the set's colour before each set's label.
            float size = legendText.getTextSize();
            float x = plot.left;
            float y = getHeight() - getPaddingBottom() - dp(4);
            for (DataSet<? extends Entry> set : getData().getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) {
                    continue;
                }
                line.setColor(color(set, 0));
                canvas.drawRect(x, y - size, x + size, y, line);
                x += size + dp(4);
                canvas.drawText(set.getLabel(), x, y, legendText);
                x += legendText.measureText(set.getLabel()) + dp(12);
            }
        }
    }

    /** An axis value as text: through the axis's value formatter where one is set. */
    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value, axis) : plain(value);
    }
}
