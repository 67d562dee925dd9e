package com.talvitro.readbook.model.bean.common;

/**
 * One comment, read from the server with Gson. It also travels over EventBus as a signal: a
 * negative id (-1, -2, -3, -4, -10) tells the subscribers what changed rather than naming a comment.
 */
public class Common {
    private int id;
    private String name;
    private String photo;
    private String createTime;
    private String content;
    /**
     * Likes of the comment.
     */
    private int great;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGreat() {
        return great;
    }

    public void setGreat(int great) {
        this.great = great;
    }
}
