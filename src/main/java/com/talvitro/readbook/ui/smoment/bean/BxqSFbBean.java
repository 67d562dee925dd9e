/*
 * Plain holder of the same kind as BxqFbBean, without className and the marking counts, and with
 * teacherName, content and the student's isSubmit flag added. fastjson maps JSON keys to the
 * fields through the setter names, and a key absent from the reply leaves its field null.
 */
package com.talvitro.readbook.ui.smoment.bean;

/**
 * An assignment as a student sees it in a class: who set it, its text and whether it is handed in.
 */
public class BxqSFbBean {
    private String issueId;
    private String subjectId;
    private String subjectImg;
    private String classId;
    private String teacherName;
    private String title;
    /**
     * The assignment text is kept exactly as received, with no trimming or escaping.
     */
    private String content;
    /**
     * "1" when closed.
     */
    private String isOff;
    private String deadline;
    /**
     * Both counts are strings; parse them before comparing or adding.
     */
    private String submitUserNum;
    private String notSubmitUserNum;
    /**
     * "1" once handed in.
     */
    private String isSubmit;

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public void setSubjectImg(String subjectImg) {
        this.subjectImg = subjectImg;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsOff() {
        return isOff;
    }

    public void setIsOff(String isOff) {
        this.isOff = isOff;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getSubmitUserNum() {
        return submitUserNum;
    }

    public void setSubmitUserNum(String submitUserNum) {
        this.submitUserNum = submitUserNum;
    }

    public String getNotSubmitUserNum() {
        return notSubmitUserNum;
    }

    public void setNotSubmitUserNum(String notSubmitUserNum) {
        this.notSubmitUserNum = notSubmitUserNum;
    }

    public String getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(String isSubmit) {
        this.isSubmit = isSubmit;
    }
}
