// Stand-in for MPAndroidChart's LargeValueFormatter (com.github.mikephil.charting.formatter), a
// library no registry serves: writes large numbers short, with k, m, b or t after them.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class LargeValueFormatter extends ValueFormatter {

    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};

    private final DecimalFormat mFormat = new DecimalFormat("###.#");

    /**
     * Divides by a thousand while the value is a thousand or more, then writes it with at most
     * one decimal and the matching suffix: 1500 gives "1.5k", 2000000 gives "2m".
     */
    @Override
    public String getFormattedValue(float value) {
        double v = value;
        int i = 0;
        while (Math.abs(v) >= 1000 && i < SUFFIX.length - 1) {
            v /= 1000;
            i++;
        }
        return mFormat.format(v) + SUFFIX[i];
    }
}
