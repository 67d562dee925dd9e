/*
 * Plain holder for one now-playing class, read by PlayingViewBinder. Every field is a String with
 * a getter and a setter.
 */
package com.talvitro.readbook.ui.main.bean;

/**
 * One class of the now-playing list: the class, its teacher and start time.
 */
public class PlayingBean {
    /**
     * Must hold digits, because PlayingViewBinder parses it with Integer.parseInt when the card is
     * entered.
     */
    private String id;
    private String courseName;
    /**
     * A path relative to the image host; the binder adds the host in front of it.
     */
    private String courseImg;
    /**
     * The teacher's name.
     */
    private String name;
    /**
     * Shown as given; nothing parses it.
     */
    private String curriculumStart;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurriculumStart() {
        return curriculumStart;
    }

    public void setCurriculumStart(String curriculumStart) {
        this.curriculumStart = curriculumStart;
    }
}
