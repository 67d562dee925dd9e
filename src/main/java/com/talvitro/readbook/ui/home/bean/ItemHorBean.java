package com.talvitro.readbook.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A horizontal home row: all entries of one section, shown side by side. The item type is the
 * section type.
 */
public class ItemHorBean implements MultiItemEntity {
    private int itemType;
    private List<ItemBean> datas;

    public List<ItemBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemBean> datas) {
        this.datas = datas;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
