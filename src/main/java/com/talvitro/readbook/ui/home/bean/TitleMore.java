package com.talvitro.readbook.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A section title row with its more link. id is the section's id, type the section type and
 * isMore "0" when there is no link.
 */
public class TitleMore implements MultiItemEntity {
    private String id;
    private String headline;
    private int type;
    private String isMore;

    public TitleMore() {
    }

    public TitleMore(String id, String headline, int type, String isMore) {
        this.id = id;
        this.headline = headline;
        this.type = type;
        this.isMore = isMore;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIsMore() {
        return isMore;
    }

    public void setIsMore(String isMore) {
        this.isMore = isMore;
    }

    /**
     * Always 17 (HomeType.H_TITLE).
     */
    @Override
    public int getItemType() {
        return HomeType.H_TITLE;
    }
}
