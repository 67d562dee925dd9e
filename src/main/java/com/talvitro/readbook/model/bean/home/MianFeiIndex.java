/*
 * Holds one free class card as seven plain fields with getters and setters and no checks, so every
 * value, null strings included, passes through unchanged.
 */
package com.talvitro.readbook.model.bean.home;

/**
 * One free class card. price is a number here, unlike the string prices of ItemBean.
 */
public class MianFeiIndex {
    private int id;
    private String name;
    private String currImg;
    private int purchaseJ;
    /**
     * "1" once the user has signed up.
     */
    private String ustype;
    /**
     * A double, so a price such as 9.9 is held only approximately, and it reads 0.0 until set.
     */
    private double price;
    /**
     * Kept as a raw string; nothing here parses it or checks it as a date.
     */
    private String curriculumStart;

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

    public String getCurrImg() {
        return currImg;
    }

    public void setCurrImg(String currImg) {
        this.currImg = currImg;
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
}
