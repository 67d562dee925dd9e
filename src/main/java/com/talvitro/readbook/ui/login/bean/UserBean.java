/*
 * Holds one remembered account: its numeric user id, phone, password and avatar URL, with a getter
 * and setter for each and no check on any value.
 */
package com.talvitro.readbook.ui.login.bean;

/**
 * An account remembered on this device for the login picker.
 */
public class UserBean {
    private long userId;
    private String phone;
    /**
     * Kept exactly as the constructor or setPass receives it; nothing here encodes or clears it.
     */
    private String pass;
    private String imgUrl;

    /**
     * Every value is taken as given, and null strings are accepted.
     */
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
