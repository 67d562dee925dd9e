package com.talvitro.readbook.ui.pyclass.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A chapter of a recorded course, one row of the chapter list. data holds its second-level
 * outlines (NodeOneBean).
 */
public class PyDeOneBean {
    private String id;
    private String name;
    /**
     * "1" when this outline is itself a video.
     */
    private String playUrl;
    private List<BaseNode> data;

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

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public List<BaseNode> getData() {
        return data;
    }

    public void setData(List<BaseNode> data) {
        this.data = data;
    }
}
