package com.talvitro.readbook.model.bean.common;

/**
 * The write-a-comment row at the head of a comment list. type is the enrolment state of the
 * viewer ("0" not signed up), which decides what the row offers.
 */
public class CommonWrite {
    private String type;

    public CommonWrite() {
    }

    public CommonWrite(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
