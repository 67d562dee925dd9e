package com.talvitro.readbook.model.event;

/**
 * The sleep timer's tick, posted sticky: type 0 carries the time left in bean, type 1 says the
 * timer ran out.
 */
public class EventTimeBean {
    private int type;
    private TimeBean bean;

    public EventTimeBean(int type, TimeBean bean) {
        this.type = type;
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TimeBean getBean() {
        return bean;
    }

    public void setBean(TimeBean bean) {
        this.bean = bean;
    }

    /**
     * The time left on the timer, in milliseconds.
     */
    public static class TimeBean {
        private long millisUntilFinished;

        public TimeBean(long millisUntilFinished) {
            this.millisUntilFinished = millisUntilFinished;
        }

        public long getMillisUntilFinished() {
            return millisUntilFinished;
        }

        public void setMillisUntilFinished(long millisUntilFinished) {
            this.millisUntilFinished = millisUntilFinished;
        }
    }
}
