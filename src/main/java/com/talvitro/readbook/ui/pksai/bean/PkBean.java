package com.talvitro.readbook.ui.pksai.bean;

import java.util.List;

/**
 * One question of a PK match: its topic, the score it is worth (source), its options and, for
 * questions whose options carry no answer flag, the letter of the right option (result).
 */
public class PkBean {
    private String questionId;
    private String source;
    private String topic;
    private String result;
    private List<PkQuestBean> optionList;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<PkQuestBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<PkQuestBean> optionList) {
        this.optionList = optionList;
    }
}
