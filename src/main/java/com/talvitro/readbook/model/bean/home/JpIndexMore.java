package com.talvitro.readbook.model.bean.home;

/**
 * A section title row spanning the whole grid. more goes with its more link; the FM list passes
 * "" for none.
 */
public class JpIndexMore {
    private String title;
    private String more;

    public JpIndexMore(String title, String more) {
        this.title = title;
        this.more = more;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }
}
