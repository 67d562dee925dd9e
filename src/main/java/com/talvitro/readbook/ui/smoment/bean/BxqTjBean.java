/*
 * Plain holder for one student row, filled by fastjson in StudentFragment from the reply's data
 * array through these setters.
 */
package com.talvitro.readbook.ui.smoment.bean;

/**
 * One student of a class statistics list with the time spent.
 */
public class BxqTjBean {
    private String id;
    private String img;
    private String name;
    /**
     * Kept as a string in whatever unit the server sends; parse it before comparing.
     */
    private String duration;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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
