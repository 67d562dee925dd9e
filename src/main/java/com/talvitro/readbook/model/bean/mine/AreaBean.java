package com.talvitro.readbook.model.bean.mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One province, city, district or school in the area sheet; type says which (0 to 3).
 */
public class AreaBean implements MultiItemEntity {
    private int id;
    private String name;
    /**
     * 0省级1市级2区县3学校
     */
    private int type;
    private boolean select;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Always 0: the area sheet draws item type 0 as an AreaBean and any other as a grade.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
