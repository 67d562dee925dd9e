/*
 * Holds one heading's text for the filter sheet, where QuestFilterPopup stretches each such row
 * across the whole grid line.
 */
package com.talvitro.readbook.ui.questionbank.bean;

/**
 * A heading of the question filter.
 */
public class QuestFilterTitleBean {
    private String title;

    public QuestFilterTitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
