/*
 * Plain data holder of thirteen string fields with matching getters and setters, no checks and no
 * derived values.
 */
package com.talvitro.readbook.ui.pksai.bean;

/**
 * One past PK match (赛季 record): both players with their scores, and its result.
 */
public class SaiJiBean {
    /**
     * id and pkId are separate fields, so a record carries its own id alongside pkId and pkName.
     */
    private String id;
    private String pkId;
    private String pkName;
    /**
     * userId, nickName, userImg and source describe the player's side; rival, rivalImg and
     * rivalSource mirror them for the opponent, with no rival id field.
     */
    private String userId;
    private String nickName;
    private String userImg;
    /**
     * Scores are strings, so a caller must parse source and rivalSource before comparing them.
     */
    private String source;
    private String rival;
    private String rivalImg;
    private String rivalSource;
    /**
     * isRobot is a string flag, not a boolean; this class interprets none of its values.
     */
    private String isRobot;
    /**
     * result is stored as given; nothing here works it out from the two scores.
     */
    private String result;
    /**
     * createTime stays a string with no parsing or format check.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public String getPkName() {
        return pkName;
    }

    public void setPkName(String pkName) {
        this.pkName = pkName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRival() {
        return rival;
    }

    public void setRival(String rival) {
        this.rival = rival;
    }

    public String getRivalImg() {
        return rivalImg;
    }

    public void setRivalImg(String rivalImg) {
        this.rivalImg = rivalImg;
    }

    public String getRivalSource() {
        return rivalSource;
    }

    public void setRivalSource(String rivalSource) {
        this.rivalSource = rivalSource;
    }

    public String getIsRobot() {
        return isRobot;
    }

    public void setIsRobot(String isRobot) {
        this.isRobot = isRobot;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
