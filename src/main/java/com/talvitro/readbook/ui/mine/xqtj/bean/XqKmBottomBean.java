package com.talvitro.readbook.ui.mine.xqtj.bean;

/**
 * The last row of a subject list: "查看全部" while folded (zk false), "收起" while unfolded.
 */
public class XqKmBottomBean {
    private String title;
    private boolean zk;

    public XqKmBottomBean(String title, boolean zk) {
        this.title = title;
        this.zk = zk;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isZk() {
        return zk;
    }

    public void setZk(boolean zk) {
        this.zk = zk;
    }
}
