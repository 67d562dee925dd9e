package com.talvitro.readbook.model.bean.tcdetail;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One class of a package with its lessons, shown as an expandable row. The screen copies
 * curriculumOutlines into child and stores the row's index in position.
 */
public class TcMuluBean extends BaseExpandNode {
    private String name;
    private int position;
    private List<CurriculumOutlines> curriculumOutlines;
    private List<BaseNode> child;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<CurriculumOutlines> getCurriculumOutlines() {
        return curriculumOutlines;
    }

    public void setCurriculumOutlines(List<CurriculumOutlines> curriculumOutlines) {
        this.curriculumOutlines = curriculumOutlines;
    }

    public List<BaseNode> getChild() {
        return child;
    }

    public void setChild(List<BaseNode> child) {
        this.child = child;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return child;
    }
}
