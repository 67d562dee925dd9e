package com.talvitro.readbook.model.bean.classDetail;

import java.io.Serializable;

/**
 * One teaching material of a class: its name and the path of its PDF.
 */
public class ClassJyBean implements Serializable {
    private String name;
    private String textbook;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTextbook() {
        return textbook;
    }

    public void setTextbook(String textbook) {
        this.textbook = textbook;
    }
}
