package com.talvitro.readbook.ui.questionbank.bean;

/**
 * One choice of the question filter. type is true for question types, which may be chosen
 * together; the question counts are chosen one at a time.
 */
public class QuestFilterBean {
    private String id;
    private String name;
    private boolean type;
    private boolean selected;

    public QuestFilterBean(String id, String name, boolean type, boolean selected) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.selected = selected;
    }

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

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
