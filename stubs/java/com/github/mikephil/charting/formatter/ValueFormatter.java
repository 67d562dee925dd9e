// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter), a library
// no registry serves: turns values into label text; each kind of label goes through
// getFormattedValue unless a subclass says otherwise.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

public abstract class ValueFormatter {

    /** The number as Java writes a float. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** Label of an axis at value. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /** Text over a bar. */
    public String getBarLabel(BarEntry barEntry) {
        return getFormattedValue(barEntry.getY());
    }

    /** Text of a slice; value is its percentage when the chart uses percent values. */
    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }

    /** Text at a point of another chart. */
    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }
}
