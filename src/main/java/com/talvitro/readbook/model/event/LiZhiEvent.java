package com.talvitro.readbook.model.event;

/**
 * Posted when a video screen closes after a like, collect or comment, so the list can update the
 * entry at index.
 */
public class LiZhiEvent {
    private int index;
    private boolean isZan;
    private boolean isCollect;
    /**
     * The comment count now.
     */
    private int commonCount;

    public LiZhiEvent(int index, boolean isZan, boolean isCollect, int commonCount) {
        this.index = index;
        this.isZan = isZan;
        this.isCollect = isCollect;
        this.commonCount = commonCount;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isZan() {
        return isZan;
    }

    public void setZan(boolean isZan) {
        this.isZan = isZan;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public int getCommonCount() {
        return commonCount;
    }

    public void setCommonCount(int commonCount) {
        this.commonCount = commonCount;
    }
}
