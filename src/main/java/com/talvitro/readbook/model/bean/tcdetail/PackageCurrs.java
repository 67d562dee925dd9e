/*
 * Carries the id, name and image of one class in a package; it is Serializable because
 * TcDetailBean holds a list of these, and serializing that bean serializes each entry too.
 */
package com.talvitro.readbook.model.bean.tcdetail;

import java.io.Serializable;

/**
 * One class contained in a package.
 */
public class PackageCurrs implements Serializable {
    private int id;
    private String name;
    private String img;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
