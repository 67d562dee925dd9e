/*
 * Holds one package's detail as plain fields with getters and setters and no logic, with
 * packageCurrs listing its classes. Every field is a primitive, a String or a list of Serializable
 * PackageCurrs, which the Bundle hand-off needs; a field of a non-serializable type would make
 * that serialization fail.
 */
package com.talvitro.readbook.model.bean.tcdetail;

import java.io.Serializable;
import java.util.List;

/**
 * One package (套餐) as the detail call returns it. Serializable, because the sign-up page gets it
 * in a Bundle.
 */
public class TcDetailBean implements Serializable {
    /**
     * The package's id, by which the sign-up page orders it.
     */
    private int id;
    private String name;
    private String img;
    private String introduceImg;
    private String teacherImg;
    private String regionType;
    /**
     * "1" once the user has signed up.
     */
    private String uctype;
    /**
     * Kept as a string, as received; nothing here checks it.
     */
    private String jcversion;
    /**
     * null or "0" when not collected.
     */
    private String collect;
    private String curriculumStart;
    /**
     * An int that reads 0 until set.
     */
    private int purchaseJ;
    /**
     * A string, unlike the double price of MianFeiIndex, so it can be shown as received but must
     * be parsed before any arithmetic.
     */
    private String price;
    /**
     * A count kept as a string; parse it before comparing or adding.
     */
    private String outlineNum;
    /**
     * null until set, so a caller that iterates it must check first; it must also stay a
     * Serializable list for the Bundle hand-off.
     */
    private List<PackageCurrs> packageCurrs;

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

    public String getIntroduceImg() {
        return introduceImg;
    }

    public void setIntroduceImg(String introduceImg) {
        this.introduceImg = introduceImg;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    public String getRegionType() {
        return regionType;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    /**
     * Null until set, so compare as "1".equals(getUctype()) to avoid a NullPointerException.
     */
    public String getUctype() {
        return uctype;
    }

    public void setUctype(String uctype) {
        this.uctype = uctype;
    }

    public String getJcversion() {
        return jcversion;
    }

    public void setJcversion(String jcversion) {
        this.jcversion = jcversion;
    }

    /**
     * Both null and "0" mean not collected, so a check for collected has to rule out both.
     */
    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getCurriculumStart() {
        return curriculumStart;
    }

    public void setCurriculumStart(String curriculumStart) {
        this.curriculumStart = curriculumStart;
    }

    public int getPurchaseJ() {
        return purchaseJ;
    }

    public void setPurchaseJ(int purchaseJ) {
        this.purchaseJ = purchaseJ;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOutlineNum() {
        return outlineNum;
    }

    public void setOutlineNum(String outlineNum) {
        this.outlineNum = outlineNum;
    }

    public List<PackageCurrs> getPackageCurrs() {
        return packageCurrs;
    }

    public void setPackageCurrs(List<PackageCurrs> packageCurrs) {
        this.packageCurrs = packageCurrs;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
