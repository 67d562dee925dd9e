package com.talvitro.readbook.model.event;

/**
 * A profile text the user edited: type 0 is the nickname, 1 the motto.
 */
public class ProfileChangeEvent {
    private String content;
    private int type;

    public ProfileChangeEvent(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
