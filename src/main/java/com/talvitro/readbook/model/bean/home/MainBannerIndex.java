package com.talvitro.readbook.model.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The home banner row: all banners of the banner section in one item.
 */
public class MainBannerIndex implements MultiItemEntity {
    private List<BannerBean> datas;

    public List<BannerBean> getDatas() {
        return datas;
    }

    public void setDatas(List<BannerBean> datas) {
        this.datas = datas;
    }

    /**
     * Always 1 (HomeType.H_BANNER).
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
