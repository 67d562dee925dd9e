package com.talvitro.readbook.model.bean.xinliFm;

import java.io.Serializable;
import java.util.List;

/**
 * One FM programme, and also the page that lists them: a list call fills total and list, and each
 * entry of list is a programme. Serializable, because the player gets its queue in a Bundle.
 */
public class XinLiFMBean implements Serializable {
    private int total;
    private List<XinLiFMBean> list;
    private int id;
    private String name;
    private String img;
    private String introduce;
    private String fmUrl;
    private String readingPeople;
    private int commentNum;
    /**
     * "1" when collected, "0" when not.
     */
    private String collect;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<XinLiFMBean> getList() {
        return list;
    }

    public void setList(List<XinLiFMBean> list) {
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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getFmUrl() {
        return fmUrl;
    }

    public void setFmUrl(String fmUrl) {
        this.fmUrl = fmUrl;
    }

    public String getReadingPeople() {
        return readingPeople;
    }

    public void setReadingPeople(String readingPeople) {
        this.readingPeople = readingPeople;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }
}
