/*
 * Holds four plain strings for legend rows. The two-argument constructor fills only colour and
 * name, leaving count and percent null until they are set.
 */
package com.talvitro.readbook.ui.mine.xqtj.bean;

/**
 * One subject of a study chart legend: its colour (#RRGGBB), name, count and share.
 */
public class XqColorBean {
    /**
     * Passed to Color.parseColor by both legend binders, which throws IllegalArgumentException on
     * text it cannot parse.
     */
    private String color;
    private String name;
    /**
     * Kept as display text, e.g. "12道", and shown as given; nothing does arithmetic on it.
     */
    private String count;
    private String percent;

    public XqColorBean() {
    }

    public XqColorBean(String color, String name) {
        this.color = color;
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
