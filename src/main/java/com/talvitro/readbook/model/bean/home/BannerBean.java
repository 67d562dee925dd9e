/*
 * A plain holder for one banner. It is filled either field by field through the setters after the
 * empty constructor, or all at once through the five-argument one.
 */
package com.talvitro.readbook.model.bean.home;

/**
 * One home banner. imgurl is not an image but the jump target, which type says how to read.
 */
public class BannerBean {
    private int id;
    private String type;
    private String imgPC;
    private String img;
    private String imgurl;

    public BannerBean() {
    }

    /**
     * Arguments go in declaration order: id, type, imgPC, img, imgurl. Swapping two of the strings
     * still compiles but puts the jump target in an image field.
     */
    public BannerBean(int id, String type, String imgPC, String img, String imgurl) {
        this.id = id;
        this.type = type;
        this.imgPC = imgPC;
        this.img = img;
        this.imgurl = imgurl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImgPC() {
        return imgPC;
    }

    public void setImgPC(String imgPC) {
        this.imgPC = imgPC;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
