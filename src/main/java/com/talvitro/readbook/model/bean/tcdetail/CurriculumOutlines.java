package com.talvitro.readbook.model.bean.tcdetail;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

/**
 * One lesson of an outline, as the server's curriculumOutlines hold it; a class's detail reads it
 * as ClassMuluBean. type is "0" not started, "1" live, "2" replay being made, "3" replay,
 * "4" starting soon; length is the replay length in seconds, as a string. In a package's outline
 * it is a child row: position is its index in its class and fposition the index of that class.
 */
public class CurriculumOutlines extends BaseNode implements Serializable {
    private int id;
    private String name;
    private String type;
    private String startTime;
    private String length;
    private boolean zk;
    private int position;
    private int fposition;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public boolean isZk() {
        return zk;
    }

    public void setZk(boolean zk) {
        this.zk = zk;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFposition() {
        return fposition;
    }

    public void setFposition(int fposition) {
        this.fposition = fposition;
    }

    /**
     * A lesson has no children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
