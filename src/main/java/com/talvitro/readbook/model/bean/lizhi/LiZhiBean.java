package com.talvitro.readbook.model.bean.lizhi;

import java.util.List;

/**
 * One short video of the 励志 list or of the collected videos, and also the page that lists them:
 * a list call fills total and list. Counts are ints; collect is 1 when collected.
 */
public class LiZhiBean {
    private int total;
    private List<LiZhiBean> list;
    private int id;
    private String name;
    private String img;
    private int playNumJ;
    private int praiseCount;
    private int commentNum;
    private int collect;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<LiZhiBean> getList() {
        return list;
    }

    public void setList(List<LiZhiBean> list) {
        this.list = list;
    }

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

    public int getPlayNumJ() {
        return playNumJ;
    }

    public void setPlayNumJ(int playNumJ) {
        this.playNumJ = playNumJ;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }
}
