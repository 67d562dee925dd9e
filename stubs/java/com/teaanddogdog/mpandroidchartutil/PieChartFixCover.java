// Stand-in for mpandroidchartutil's PieChartFixCover (com.teaanddogdog.mpandroidchartutil), a
// library no registry serves: a pie chart, drawn as the stand-in PieChart draws.
package com.teaanddogdog.mpandroidchartutil;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

public class PieChartFixCover extends PieChart {

    public PieChartFixCover(Context context) {
        super(context);
    }

    public PieChartFixCover(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChartFixCover(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
