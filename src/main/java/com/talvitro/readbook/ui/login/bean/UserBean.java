package com.talvitro.readbook.ui.login.bean;

import java.io.Serializable;

/**
 * One login kept on the device for the login screen's account list: the account (phone), its
 * password, the user's id and the avatar's path on the asset host.
 */
public class UserBean implements Serializable {
    private long userId;
    private String phone;
    private String pass;
    private String imgUrl;

    public UserBean() {
    }

    public UserBean(long userId, String phone, String pass, String imgUrl) {
        this.userId = userId;
        this.phone = phone;
        this.pass = pass;
        this.imgUrl = imgUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
