/*
 * Holds five string fields with a getter and setter each and nothing else. It does no checks, so
 * setters take null and each getter returns the last value set, or null if none was set.
 */
package com.talvitro.readbook.ui.mine.kecheng.bean;

/**
 * One entry of the viewing history. All strings as received.
 */
public class MyHisBean {
    /**
     * equals and hashCode are not overridden, so two beans with the same id still count as
     * different objects.
     */
    private String id;
    private String name;
    private String img;
    private String type;
    private String createTime;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
