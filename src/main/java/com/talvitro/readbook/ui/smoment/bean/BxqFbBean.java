/*
 * A plain holder with a no-argument constructor and a getter and setter per field. SMomFbFragment
 * fills lists of it with fastjson's toJavaList from the data.list array. fastjson matches JSON
 * keys to the setter names, so renaming a property changes which key is read, and a key absent
 * from the reply leaves its field null. Nothing here parses or checks the strings.
 */
package com.talvitro.readbook.ui.smoment.bean;

/**
 * An assignment as its issuing teacher sees it in a class: counts of who handed it in, who did
 * not and how many were marked. Counts are strings as received.
 */
public class BxqFbBean {
    /**
     * issueId is a string, so compare ids with equals, not ==.
     */
    private String issueId;
    private String subjectId;
    private String subjectImg;
    private String classId;
    private String className;
    private String title;
    /**
     * "1" when closed.
     */
    private String isOff;
    /**
     * The deadline is stored as sent; no date parsing happens in this class.
     */
    private String deadline;
    /**
     * A flag kept as a string like isOff; its values are not checked here, so compare with equals
     * and expect null when the key is absent.
     */
    private String isIssueTeacher;
    /**
     * These five counts arrive as strings; parse them before any arithmetic and allow for null
     * when a key is missing.
     */
    private String submitUserNum;
    private String notSubmitUserNum;
    private String objectiveItemNum;
    private String correctNum;
    private String remarkNum;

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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getIsIssueTeacher() {
        return isIssueTeacher;
    }

    public void setIsIssueTeacher(String isIssueTeacher) {
        this.isIssueTeacher = isIssueTeacher;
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

    public String getObjectiveItemNum() {
        return objectiveItemNum;
    }

    public void setObjectiveItemNum(String objectiveItemNum) {
        this.objectiveItemNum = objectiveItemNum;
    }

    public String getCorrectNum() {
        return correctNum;
    }

    public void setCorrectNum(String correctNum) {
        this.correctNum = correctNum;
    }

    public String getRemarkNum() {
        return remarkNum;
    }

    public void setRemarkNum(String remarkNum) {
        this.remarkNum = remarkNum;
    }
}
