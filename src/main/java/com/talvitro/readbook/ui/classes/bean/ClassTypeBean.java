package com.talvitro.readbook.ui.classes.bean;

/**
 * One class category: its icon, picture and name. id is passed on as the typeId.
 */
public class ClassTypeBean {
    private String id;
    private String name;
    private String imgUrl;
    private String imgUrlIcon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrlIcon() {
        return imgUrlIcon;
    }

    public void setImgUrlIcon(String imgUrlIcon) {
        this.imgUrlIcon = imgUrlIcon;
    }
}
