/*
 * Carries the sheet's choice as name-and-id pairs (sheng, shi, qu, xuexiao, nianji) through plain
 * getters and setters, with no constructor arguments, so every value is set one by one. Which
 * pairs hold values depends on type; a pair its type does not fill stays null and 0, so a receiver
 * should read only the pairs that match type.
 */
package com.talvitro.readbook.model.event;

/**
 * The choice made in the area and school sheet. type 0 carries the area and school, type 2 the
 * grade.
 */
public class WanShanEvent {
    /**
     * Nothing here checks this value; a receiver branches on it to know which pairs are filled.
     */
    private int type;
    /**
     * Each name field comes with the id field that follows it, and the two are set together.
     */
    private String sheng;
    private int shengId;
    private String shi;
    private int shiId;
    private String qu;
    private int quId;
    private String xuexiao;
    private int xuexiaoId;
    /**
     * nianji and nianjiId are the pair a type 2 event carries.
     */
    private String nianji;
    private int nianjiId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public int getShengId() {
        return shengId;
    }

    public void setShengId(int shengId) {
        this.shengId = shengId;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public int getShiId() {
        return shiId;
    }

    public void setShiId(int shiId) {
        this.shiId = shiId;
    }

    public String getQu() {
        return qu;
    }

    public void setQu(String qu) {
        this.qu = qu;
    }

    public int getQuId() {
        return quId;
    }

    public void setQuId(int quId) {
        this.quId = quId;
    }

    public String getXuexiao() {
        return xuexiao;
    }

    public void setXuexiao(String xuexiao) {
        this.xuexiao = xuexiao;
    }

    public int getXuexiaoId() {
        return xuexiaoId;
    }

    public void setXuexiaoId(int xuexiaoId) {
        this.xuexiaoId = xuexiaoId;
    }

    public String getNianji() {
        return nianji;
    }

    public void setNianji(String nianji) {
        this.nianji = nianji;
    }

    public int getNianjiId() {
        return nianjiId;
    }

    public void setNianjiId(int nianjiId) {
        this.nianjiId = nianjiId;
    }
}
