package com.talvitro.readbook.ui.smoment.bean;

/**
 * The choose-classes row of a new assignment; content holds the chosen class ids, comma-separated.
 */
public class MbBjBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
