/*
 * A plain id and name pair with setters for JSON mapping; both stay null until set.
 */
package com.talvitro.readbook.ui.smoment.bean;

/**
 * One class a teacher can choose.
 */
public class ChoseBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
