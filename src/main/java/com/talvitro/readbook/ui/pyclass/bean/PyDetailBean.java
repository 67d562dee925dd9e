/*
 * Carries one course's details as text fields plus a list of lines, each with a getter and a
 * setter and no logic. Because fastjson matches by name, renaming a field or its accessors changes
 * which response key fills it. A key missing from the response leaves its field null.
 */
package com.talvitro.readbook.ui.pyclass.bean;

import java.util.List;

/**
 * A recorded course (培优课) as the detail call returns it, read by field name with fastjson.
 * Counts and price are strings; label is a comma-separated list of tags.
 */
public class PyDetailBean {
    private String name;
    private String label;
    private String imgUrl;
    private String purchase;
    /**
     * Counts arrive as text, so show them as they are or parse them with a fallback, since they
     * may be null.
     */
    private String classNum;
    private String playNum;
    private String teacherId;
    private String teacherName;
    private String teacherImg;
    private String introduce;
    private String introduceImg;
    /**
     * The outline to play first.
     */
    private String lboutlineId;
    /**
     * "1" once bought.
     */
    private String ustype;
    /**
     * Price and discount stay as text, so any sum or comparison needs parsing first and must cope
     * with null or non-numeric values.
     */
    private String price;
    private String vipDiscount;
    private String collect;
    /**
     * Lines of the ticker above the outline.
     */
    private List<String> readLesson;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the raw text, not the tags, so each caller splits it on commas itself; "math,exam"
     * gives two tags.
     */
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPurchase() {
        return purchase;
    }

    public void setPurchase(String purchase) {
        this.purchase = purchase;
    }

    public String getClassNum() {
        return classNum;
    }

    public void setClassNum(String classNum) {
        this.classNum = classNum;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIntroduceImg() {
        return introduceImg;
    }

    public void setIntroduceImg(String introduceImg) {
        this.introduceImg = introduceImg;
    }

    public String getLboutlineId() {
        return lboutlineId;
    }

    public void setLboutlineId(String lboutlineId) {
        this.lboutlineId = lboutlineId;
    }

    /**
     * Returned as stored, null included. The adapters in this package that take a ustype test it
     * with "1".equals, so a null value there counts as not bought.
     */
    public String getUstype() {
        return ustype;
    }

    public void setUstype(String ustype) {
        this.ustype = ustype;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVipDiscount() {
        return vipDiscount;
    }

    public void setVipDiscount(String vipDiscount) {
        this.vipDiscount = vipDiscount;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    /**
     * Returns the stored list itself, which is null when the response had no such key.
     */
    public List<String> getReadLesson() {
        return readLesson;
    }

    public void setReadLesson(List<String> readLesson) {
        this.readLesson = readLesson;
    }
}
