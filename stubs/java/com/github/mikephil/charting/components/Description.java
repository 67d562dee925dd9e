// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components), a library no
// registry serves: the chart's caption text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
