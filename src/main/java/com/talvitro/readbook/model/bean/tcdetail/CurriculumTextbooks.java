package com.talvitro.readbook.model.bean.tcdetail;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

/**
 * One teaching material, as the server's curriculumTextbooks hold it; textbook is the path of its
 * PDF. A class's detail reads it as ClassJyBean; in a package it is a child row.
 */
public class CurriculumTextbooks extends BaseNode implements Serializable {
    private String name;
    private String textbook;
    private boolean zk;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTextbook() {
        return textbook;
    }

    public void setTextbook(String textbook) {
        this.textbook = textbook;
    }

    public boolean isZk() {
        return zk;
    }

    public void setZk(boolean zk) {
        this.zk = zk;
    }

    /**
     * A material has no children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
