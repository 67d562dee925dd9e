/*
 * A serializable holder of three string values: a gold count, a sign-in flag and a date-time. All
 * three are text, so callers parse goldNum and interpret ifSignIn themselves, and any of them is
 * null until set.
 */
package com.talvitro.readbook.ui.home.bean;

import java.io.Serializable;

public class QianDaoBean implements Serializable {
    private String goldNum;
    private String ifSignIn;
    private String dateTime;

    public String getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }

    public String getIfSignIn() {
        return ifSignIn;
    }

    public void setIfSignIn(String ifSignIn) {
        this.ifSignIn = ifSignIn;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
