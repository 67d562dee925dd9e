package com.talvitro.readbook.ui.smoment.bean;

/**
 * Assignment progress of a class: how many were set and how many handed in.
 */
public class BxqZyjdBean {
    private String classId;
    private String issueNum;
    private String submitNum;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getIssueNum() {
        return issueNum;
    }

    public void setIssueNum(String issueNum) {
        this.issueNum = issueNum;
    }

    public String getSubmitNum() {
        return submitNum;
    }

    public void setSubmitNum(String submitNum) {
        this.submitNum = submitNum;
    }
}
