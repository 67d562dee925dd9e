package com.talvitro.readbook.ui.home.bean;

/**
 * One entry of a gold or trophy history: how many, of which kind, and when. All strings as
 * received.
 */
public class QianDaoHBean {
    private String goldNum;
    private String type;
    private String userId;
    private String createTime;

    public String getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
