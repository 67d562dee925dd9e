package com.talvitro.readbook.model.bean.classDetail;

import java.io.Serializable;

/**
 * One lesson of a class outline. type is "0" not started, "1" live, "2" replay being made,
 * "3" replay, "4" starting soon; length is the replay length in seconds, as a string.
 */
public class ClassMuluBean implements Serializable {
    private int id;
    private String name;
    private String type;
    private String startTime;
    private String length;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }
}
