/*
 * Pairs one class name with its materials as an expandable tree row.
 */
package com.talvitro.readbook.model.bean.tcdetail;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One class of a package with its materials, shown as an expandable row. The screen copies
 * curriculumTextbooks into child.
 */
public class TcJYBean extends BaseExpandNode {
    private String name;
    private List<CurriculumTextbooks> curriculumTextbooks;
    /**
     * Separate from curriculumTextbooks; the row has no children until this is set.
     */
    private List<BaseNode> child;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CurriculumTextbooks> getCurriculumTextbooks() {
        return curriculumTextbooks;
    }

    public void setCurriculumTextbooks(List<CurriculumTextbooks> curriculumTextbooks) {
        this.curriculumTextbooks = curriculumTextbooks;
    }

    public List<BaseNode> getChild() {
        return child;
    }

    public void setChild(List<BaseNode> child) {
        this.child = child;
    }

    /**
     * Returns child, possibly null, rather than curriculumTextbooks; the node adapter expands the
     * row from this list.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return child;
    }
}
