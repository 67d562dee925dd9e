package com.talvitro.readbook.ui.pyclass.bean;

/**
 * One playable outline in play order; nodeIndex is the chapter it belongs to.
 */
public class VideoTitleBean {
    private String id;
    private String name;
    private int nodeIndex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNodeIndex() {
        return nodeIndex;
    }

    public void setNodeIndex(int nodeIndex) {
        this.nodeIndex = nodeIndex;
    }
}
