package com.talvitro.readbook.ui.classes.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A horizontal row of package cards in the class list.
 */
public class ClassHorBean implements MultiItemEntity {
    private List<ClassTcIndex> datas;

    public List<ClassTcIndex> getDatas() {
        return datas;
    }

    public void setDatas(List<ClassTcIndex> datas) {
        this.datas = datas;
    }

    /**
     * Always 7, the class list's horizontal row.
     */
    @Override
    public int getItemType() {
        return 7;
    }
}
