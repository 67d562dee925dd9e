/*
 * Holds the values of one package card in a multi-type list. Each field is plain state, read and
 * written only through its getter and setter, and getItemType gives the adapter one fixed view
 * type, so every instance gets the same card layout.
 */
package com.talvitro.readbook.ui.classes.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One package card of a horizontal row. price is a number.
 */
public class ClassTcIndex implements MultiItemEntity {
    private String id;
    private String name;
    private String img;
    /**
     * Sign-up count. It is 0 until a setter runs, because an int field cannot be null.
     */
    private int purchaseJ;
    /**
     * "1" once the user has signed up.
     */
    private String ustype;
    /**
     * 0.0 when never set. As a double, a value such as 0.1 is not exact, so sums of prices can
     * differ in the last digits.
     */
    private double price;
    private String curriculumStart;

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

    public int getPurchaseJ() {
        return purchaseJ;
    }

    public void setPurchaseJ(int purchaseJ) {
        this.purchaseJ = purchaseJ;
    }

    public String getUstype() {
        return ustype;
    }

    public void setUstype(String ustype) {
        this.ustype = ustype;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCurriculumStart() {
        return curriculumStart;
    }

    public void setCurriculumStart(String curriculumStart) {
        this.curriculumStart = curriculumStart;
    }

    /**
     * Always 23 (HomeType.C_ITEM_6_ITEM).
     */
    @Override
    public int getItemType() {
        return 23;
    }
}
