package com.talvitro.readbook.model.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talvitro.readbook.ui.home.bean.Nav;

import java.util.List;

/**
 * The home menu row: every nav entry of the menu section in one item.
 */
public class MenuBean implements MultiItemEntity {
    private List<Nav> datas;

    public List<Nav> getDatas() {
        return datas;
    }

    public void setDatas(List<Nav> datas) {
        this.datas = datas;
    }

    /**
     * Always 0 (HomeType.H_MENU).
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
