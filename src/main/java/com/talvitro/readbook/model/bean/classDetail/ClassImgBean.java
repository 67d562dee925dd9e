package com.talvitro.readbook.model.bean.classDetail;

/**
 * One intro or teacher image row; img is a path under the image host.
 */
public class ClassImgBean {
    private String img;

    public ClassImgBean(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
