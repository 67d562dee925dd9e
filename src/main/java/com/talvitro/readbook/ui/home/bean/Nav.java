package com.talvitro.readbook.ui.home.bean;

/**
 * One entry of the home menu. type "0" opens the native screen, any other opens url in a web view.
 */
public class Nav {
    /**
     * A local icon resource; the home menu passes 0 and shows img.
     */
    private int res;
    private String id;
    private String name;
    private String url;
    private String img;
    private String type;

    public Nav(int res, String id, String name, String url, String img, String type) {
        this.res = res;
        this.id = id;
        this.name = name;
        this.url = url;
        this.img = img;
        this.type = type;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
