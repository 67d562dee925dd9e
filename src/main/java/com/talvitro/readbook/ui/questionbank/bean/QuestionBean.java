package com.talvitro.readbook.ui.questionbank.bean;

import java.util.List;

/**
 * One question of a filter: its type's name, its stem and its options ("A. ...", none for a
 * question that is filled in).
 */
public class QuestionBean {
    private String id;
    private String questionTypeName;
    private String content;
    private List<String> options;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }
}
