package com.talvitro.readbook.model.bean.common;

/**
 * The sort row of a comment list, and the event it posts: sort 1 orders by likes, 2 by time.
 */
public class Commonsort {
    private int sort;

    public Commonsort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
