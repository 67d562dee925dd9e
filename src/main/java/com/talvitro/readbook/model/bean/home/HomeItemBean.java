/*
 * A plain holder for one collected class. Its getters return what was set, or 0 and null by
 * default.
 */
package com.talvitro.readbook.model.bean.home;

/**
 * One collected class of the my-collections list. collect is "1" for every entry listed.
 */
public class HomeItemBean {
    private int id;
    private String name;
    private String img;
    /**
     * Kept as a string, so test it with "1".equals(collect), which also copes with null.
     */
    private String collect;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }
}
