/*
 * Carries one live class card for a multi-type list. The course name, cover image, price, sign-up
 * count, start time and discounts all arrive through the setters, and getItemType sends every card
 * to the same view type.
 */
package com.talvitro.readbook.ui.classes.bean;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One live class card of the class list, with its sign-up count and start time.
 */
public class ClassZbIndex implements MultiItemEntity {
    private String id;
    private String courseName;
    private String currImg;
    /**
     * Sign-up count. It stays 0 when no setter has run.
     */
    private int purchaseJ;
    /**
     * "1" once the user has signed up.
     */
    private String ustype;
    /**
     * 0.0 when never set.
     */
    private double price;
    /**
     * The start time is kept as text exactly as it was set, and nothing here parses or checks it.
     */
    private String curriculumStart;
    /**
     * Kept as the raw fastjson array, as in ClassLbIndex.
     */
    private JSONArray vipDiscounts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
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

    /**
     * Returns the stored array itself, not a copy, so changes made through it show up in this
     * card. It is null until setVipDiscounts runs.
     */
    public JSONArray getVipDiscounts() {
        return vipDiscounts;
    }

    public void setVipDiscounts(JSONArray vipDiscounts) {
        this.vipDiscounts = vipDiscounts;
    }

    /**
     * Always 8, the live class card.
     */
    @Override
    public int getItemType() {
        return 8;
    }
}
