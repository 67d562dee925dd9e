/*
 * A serializable list entry that carries text fields plus an int itemType. Implementing the chad
 * adapter library's MultiItemEntity lets its multi-item adapter choose a layout from getItemType.
 * Apart from itemType the class holds no logic, only field storage behind getters and setters, and
 * the implicit no-argument constructor plus setters let reflection-based mappers fill it.
 */
package com.talvitro.readbook.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * renaming a field breaks reading objects serialized by the older shape.
 */
public class ItemBean implements Serializable, MultiItemEntity {
    /**
     * Defaults to 0 until setItemType is called; an entry never given a type reports 0 to the
     * adapter.
     */
    private int itemType;
    private String type;
    private String name;
    private String img;
    private String imgGIF;
    private String label;
    private String title;
    private String outlineId;
    private String contentStyleId;
    private String contentId;
    /**
     * Flag and count fields are Strings, so callers must compare or parse them as text and handle
     * null when a value was never set.
     */
    private String purchase;
    /**
     * Kept as text, so callers must parse it before any arithmetic, and a null or non-numeric
     * value fails that parse.
     */
    private String price;
    private String ustype;
    private String subjectNum;
    private String outlineNum;
    private String curriculumStart;
    private String listenNum;
    private String vipDiscounts;
    /**
     * Stored as the raw string supplied, without any date parsing or formatting here.
     */
    private String issueTime;

    public String getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public String getContentStyleId() {
        return contentStyleId;
    }

    public void setContentStyleId(String contentStyleId) {
        this.contentStyleId = contentStyleId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getImgGIF() {
        return imgGIF;
    }

    public void setImgGIF(String imgGIF) {
        this.imgGIF = imgGIF;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOutlineId() {
        return outlineId;
    }

    public void setOutlineId(String outlineId) {
        this.outlineId = outlineId;
    }

    public String getPurchase() {
        return purchase;
    }

    public void setPurchase(String purchase) {
        this.purchase = purchase;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUstype() {
        return ustype;
    }

    public void setUstype(String ustype) {
        this.ustype = ustype;
    }

    public String getSubjectNum() {
        return subjectNum;
    }

    public void setSubjectNum(String subjectNum) {
        this.subjectNum = subjectNum;
    }

    public String getOutlineNum() {
        return outlineNum;
    }

    public void setOutlineNum(String outlineNum) {
        this.outlineNum = outlineNum;
    }

    public String getCurriculumStart() {
        return curriculumStart;
    }

    public void setCurriculumStart(String curriculumStart) {
        this.curriculumStart = curriculumStart;
    }

    public String getListenNum() {
        return listenNum;
    }

    public void setListenNum(String listenNum) {
        this.listenNum = listenNum;
    }

    public String getVipDiscounts() {
        return vipDiscounts;
    }

    public void setVipDiscounts(String vipDiscounts) {
        this.vipDiscounts = vipDiscounts;
    }

    /**
     * The only way to set the type the adapter reads; it is kept separate from the descriptive
     * text fields.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns the last value passed to setItemType, or 0 if it was never called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
