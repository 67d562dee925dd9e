/*
 * Extends JileiBaseBean with two string fields, an accumulation id and a topic, held behind plain
 * getters and setters.
 */
package com.talvitro.readbook.ui.home.bean;

public class JileiT1Bean extends JileiBaseBean {
    private String accumulationId;
    private String topic;

    public String getAccumulationId() {
        return accumulationId;
    }

    public void setAccumulationId(String accumulationId) {
        this.accumulationId = accumulationId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
