/*
 * Extends JileiBaseBean with one option's data. The string fields hold ids, option text and an
 * answer flag, while the int fields hold a correct index, a user choice and an index.
 */
package com.talvitro.readbook.ui.home.bean;

public class JileiT2Bean extends JileiBaseBean {
    /**
     * Int fields default to 0, so a value never set looks the same as an explicit 0.
     */
    private int trueIndex;
    private int userOpt;

    public int getTrueIndex() {
        return trueIndex;
    }

    public void setTrueIndex(int trueIndex) {
        this.trueIndex = trueIndex;
    }

    public int getUserOpt() {
        return userOpt;
    }

    public void setUserOpt(int userOpt) {
        this.userOpt = userOpt;
    }

    private String id;
    private String accumulationId;
    private String topicId;
    private String option;
    /**
     * A String rather than a boolean, so checks against it must compare text and allow for null.
     */
    private String isAnswer;
    /**
     * A separate int from trueIndex and userOpt; nothing in this class links the three.
     */
    private int index;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccumulationId() {
        return accumulationId;
    }

    public void setAccumulationId(String accumulationId) {
        this.accumulationId = accumulationId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(String isAnswer) {
        this.isAnswer = isAnswer;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
