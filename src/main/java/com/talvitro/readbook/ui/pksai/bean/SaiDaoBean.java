/*
 * Plain data holder with string fields and unchecked getters and setters; nothing in the class
 * derives one field from another.
 */
package com.talvitro.readbook.ui.pksai.bean;

/**
 * One PK track (赛道) with its cover and background images.
 */
public class SaiDaoBean {
    private String id;
    private String name;
    /**
     * Each image comes as a pair, the image value and a separate id, and the two are set
     * independently with no check that they match.
     */
    private String coverImg;
    private String coverImgId;
    /**
     * backgroundImg and backgroundImgId follow the same pairing as the cover fields.
     */
    private String backgroundImg;
    private String backgroundImgId;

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

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCoverImgId() {
        return coverImgId;
    }

    public void setCoverImgId(String coverImgId) {
        this.coverImgId = coverImgId;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getBackgroundImgId() {
        return backgroundImgId;
    }

    public void setBackgroundImgId(String backgroundImgId) {
        this.backgroundImgId = backgroundImgId;
    }
}
