/*
 * Holds one package's id, name, image and price with no logic. It is Serializable so it can ride
 * in a Bundle along with the ClassDetailBean that lists it.
 */
package com.talvitro.readbook.model.bean.classDetail;

import java.io.Serializable;

/**
 * A package (套餐) that contains the class: its id opens the package detail.
 */
public class CurriculumPackage implements Serializable {
    private int id;
    private String name;
    private String img;
    /**
     * The price is text, so no rounding happens here.
     */
    private String price;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
