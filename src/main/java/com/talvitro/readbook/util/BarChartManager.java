package com.talvitro.readbook.util;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a BarChart with grouped bars, one group per x position and one bar per series. The chart's
 * look (axes, description) is set by the screen; this only adds the data, the bar colours, the
 * x labels and the x range.
 */
public class BarChartManager {
    /** Share of each group's width left empty between groups. */
    private static final float GROUP_SPACE = 0.12f;

    private final BarChart mBarChart;
    private final XAxis xAxis;

    public BarChartManager(BarChart barChart) {
        this.mBarChart = barChart;
        this.xAxis = barChart.getXAxis();
    }

    /**
     * Shows several series side by side.
     *
     * @param xAxisValues the x position of each group (1..n); entry k of every series is drawn in
     *                    group k
     * @param yAxisValues one list of values for each series
     * @param labels      the name of each series (shown in the legend, if it draws one)
     * @param colours     the colour of each series, in the order of yAxisValues
     * @param xLabels     the text under each group, in the order of xAxisValues
     */
    public void showMoreBarChart(List<Float> xAxisValues, List<List<Float>> yAxisValues, List<String> labels,
                                 List<Integer> colours, final List<String> xLabels) {
        BarData data = new BarData();
        for (int i = 0; i < yAxisValues.size(); i++) {
            List<Float> values = yAxisValues.get(i);
            List<BarEntry> entries = new ArrayList<>();
            for (int j = 0; j < values.size(); j++) {
                // A single series is not grouped, so its bar is centred in its group by hand.
                float x = yAxisValues.size() > 1 ? xAxisValues.get(j) : xAxisValues.get(j) - 0.5f;
                entries.add(new BarEntry(x, values.get(j)));
            }
            BarDataSet barDataSet = new BarDataSet(entries, labels.get(i));
            barDataSet.setColor(colours.get(i));
            barDataSet.setValueTextColor(colours.get(i));
            barDataSet.setValueTextSize(10f);
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            data.addDataSet(barDataSet);
        }

        int amount = yAxisValues.size();
        // Each group is one unit wide: (barWidth + barSpace) * amount + GROUP_SPACE = 1.
        float barSpace = (1 - GROUP_SPACE) / amount / 10;
        float barWidth = (1 - GROUP_SPACE) / amount / 10 * 9;

        // Group k (from 0) covers [k, k + 1); with centred labels the label for value k sits
        // under it.
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index < 0 || index >= xLabels.size()) {
                    return "";
                }
                return xLabels.get(index);
            }
        });

        data.setBarWidth(barWidth);
        // Grouping needs at least two series.
        if (amount > 1) {
            data.groupBars(0f, GROUP_SPACE, barSpace);
        }
        mBarChart.setData(data);
        mBarChart.invalidate();
    }

    /**
     * The x range and how many labels it shows: for n groups pass (n, 0, n).
     */
    public void setXAxis(float max, float min, int labelCount) {
        xAxis.setAxisMaximum(max);
        xAxis.setAxisMinimum(min);
        xAxis.setLabelCount(labelCount, false);
        mBarChart.invalidate();
    }
}
