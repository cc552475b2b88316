// Stand-in for MPAndroidChart 3.0.x (not served): the lines of a line chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(listOf(dataSets));
    }
}
