// Stand-in for MPAndroidChart 3.0.x (not served): the one slice set of a pie chart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(listOf(new PieDataSet[]{dataSet}));
    }
}
