/*
 * Carries one course's detail as plain fields, each with its own getter and setter and no logic
 * between them. A getter returns what was last set, or the Java default: 0 for an int, null for a
 * String or a list. Because the class is Serializable, writing it out also writes the three lists
 * and every element in them, so each element type must be serializable as well or the write fails.
 */
package com.talvitro.readbook.model.bean.classDetail;

import java.io.Serializable;
import java.util.List;

/**
 * One class as the detail call returns it. Serializable, because the sign-up page gets it in a
 * Bundle; the three lists are the outline, the packages that contain the class and its materials.
 */
public class ClassDetailBean implements Serializable {
    /**
     * The course's id, by which the sign-up page orders it.
     */
    private int id;
    private String regionType;
    private String img;
    /**
     * Intro images as one comma-separated string of paths.
     */
    private String introduceImg;
    private String teacherImg;
    private String teacherPhotograph;
    /**
     * The discount and the price below are strings, not numbers, so this bean does no rounding or
     * arithmetic. Anyone who needs a sum must parse first and handle a null or non-numeric value.
     */
    private String vipDiscount;
    /**
     * "1" once the user has signed up.
     */
    private String ustype;
    /**
     * These ids are ints, so an absent value reads back as 0, not null, and cannot be told apart
     * from a real id of 0.
     */
    private int gradeId;
    private int subjectId;
    /**
     * null or "0" when not collected.
     */
    private String collect;
    private String courseName;
    private String curriculumStart;
    /**
     * The teacher's name.
     */
    private String name;
    /**
     * An int, so it is 0 until set.
     */
    private int purchaseJ;
    private String price;
    /**
     * Each list is null until set. Its getter hands back the stored list itself, so a caller must
     * check for null, and any change it makes to the list shows in this bean and in what it later
     * serializes.
     */
    private List<ClassMuluBean> curriculumOutlines;
    private List<CurriculumPackage> curriculumPackage;
    private List<ClassJyBean> curriculumTextbooks;

    public String getRegionType() {
        return regionType;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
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

    public String getTeacherPhotograph() {
        return teacherPhotograph;
    }

    public void setTeacherPhotograph(String teacherPhotograph) {
        this.teacherPhotograph = teacherPhotograph;
    }

    public String getVipDiscount() {
        return vipDiscount;
    }

    public void setVipDiscount(String vipDiscount) {
        this.vipDiscount = vipDiscount;
    }

    /**
     * The field may be null, so compare as "1".equals(getUstype()) rather than the other way
     * round; the same holds for getCollect.
     */
    public String getUstype() {
        return ustype;
    }

    public void setUstype(String ustype) {
        this.ustype = ustype;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCurriculumStart() {
        return curriculumStart;
    }

    public void setCurriculumStart(String curriculumStart) {
        this.curriculumStart = curriculumStart;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public List<ClassMuluBean> getCurriculumOutlines() {
        return curriculumOutlines;
    }

    public void setCurriculumOutlines(List<ClassMuluBean> curriculumOutlines) {
        this.curriculumOutlines = curriculumOutlines;
    }

    public List<CurriculumPackage> getCurriculumPackage() {
        return curriculumPackage;
    }

    public void setCurriculumPackage(List<CurriculumPackage> curriculumPackage) {
        this.curriculumPackage = curriculumPackage;
    }

    public List<ClassJyBean> getCurriculumTextbooks() {
        return curriculumTextbooks;
    }

    public void setCurriculumTextbooks(List<ClassJyBean> curriculumTextbooks) {
        this.curriculumTextbooks = curriculumTextbooks;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
