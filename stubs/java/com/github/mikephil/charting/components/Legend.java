// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components), a library no
// registry serves: the legend's settings. The stand-in charts draw no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /** The mark drawn before each legend label; NONE draws none. */
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private LegendForm mShape = LegendForm.SQUARE;

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public LegendForm getForm() {
        return mShape;
    }
}
