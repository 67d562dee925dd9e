/*
 * Carries one subject row's id, name and duration as strings. XqtjKmViewBinder shows the name and
 * duration and hands the whole bean to a row click.
 */
package com.talvitro.readbook.ui.mine.xqtj.bean;

/**
 * One subject of a study statistics list with the time spent on it.
 */
public class XqKmBean {
    private String id;
    private String name;
    /**
     * Shown unchanged as the row's right-hand text, so any formatting must be done before the bean
     * is built.
     */
    private String duration;

    public XqKmBean(String id, String name, String duration) {
        this.id = id;
        this.name = name;
        this.duration = duration;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
