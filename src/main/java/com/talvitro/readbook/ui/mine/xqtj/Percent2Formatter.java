package com.talvitro.readbook.ui.mine.xqtj;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Writes pie values with two decimals and a "%" sign, e.g. 25 as "25.00%". When the chart does not
 * use percent values, a slice's label is the number alone.
 */
public class Percent2Formatter extends ValueFormatter {

    private final DecimalFormat mFormat;
    private PieChart pieChart;

    public Percent2Formatter() {
        mFormat = new DecimalFormat("###,###,##0.00");
    }

    /**
     * The chart whose percent setting decides whether slice labels get the sign.
     */
    public Percent2Formatter(PieChart pieChart) {
        this();
        this.pieChart = pieChart;
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + "%";
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        if (pieChart != null && pieChart.isUsePercentValuesEnabled()) {
            return getFormattedValue(value);
        } else {
            return mFormat.format(value);
        }
    }
}
