/*
 * Holds one expandable outline node as a plain bean: its id, name, playUrl flag and child list.
 * Extending BaseExpandNode gives it the open or closed state that the library's node adapter
 * toggles, and that adapter finds the children through getChildNode.
 */
package com.talvitro.readbook.ui.pyclass.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Second-level outline of a recorded course; its children are NodeTwoBean.
 */
public class NodeOneBean extends BaseExpandNode {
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

    /**
     * Returns the very list passed to setData, so edits to that list change this node's children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return data;
    }
}
