package com.talvitro.readbook.model.bean.classDetail;

/**
 * A section title row in the class detail list.
 */
public class TitleBean {
    private String title;

    public TitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
