package com.talvitro.readbook.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One grade (年级): its id and name. It is kept in the preferences as JSON.
 */
public class NavBean implements MultiItemEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Always 1: the area sheet draws any item type other than 0 as a grade.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
