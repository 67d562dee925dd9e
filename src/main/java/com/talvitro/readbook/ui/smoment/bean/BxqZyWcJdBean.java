package com.talvitro.readbook.ui.smoment.bean;

/**
 * How far one subject's assignments are done in a class: the subject and how many are not handed in.
 */
public class BxqZyWcJdBean {
    private String subjectId;
    private String subjectName;
    /**
     * The subject colour, as #RRGGBB.
     */
    private String themeColors;
    private String notSubmitNum;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getThemeColors() {
        return themeColors;
    }

    public void setThemeColors(String themeColors) {
        this.themeColors = themeColors;
    }

    public String getNotSubmitNum() {
        return notSubmitNum;
    }

    public void setNotSubmitNum(String notSubmitNum) {
        this.notSubmitNum = notSubmitNum;
    }
}
