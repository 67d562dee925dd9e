package com.talvitro.readbook.ui.pksai.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a PK question: the topic (item type 28, value holds it) or one option (29). isAnswer is
 * "1" for the right option.
 */
public class PkQuestBean implements MultiItemEntity {
    private int itemType;
    private String option;
    private String value;
    private String isAnswer;
    private String source;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(String isAnswer) {
        this.isAnswer = isAnswer;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
