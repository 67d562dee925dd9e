package com.talvitro.readbook.ui.home.bean;

/**
 * A material row whose content is one string: text, an image or video path, or rich text.
 */
public class JileiTxTBean extends JileiBaseBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
