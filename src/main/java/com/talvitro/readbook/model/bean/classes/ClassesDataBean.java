package com.talvitro.readbook.model.bean.classes;

/**
 * One class the user has signed up for, as the my-classes list shows it. type tells the row's
 * state and jcversion is a comma-separated list of textbook versions.
 */
public class ClassesDataBean {
    private String id;
    private String courseName;
    private String courseImg;
    /**
     * The teacher's avatar path.
     */
    private String img;
    /**
     * The teacher's name.
     */
    private String name;
    private String curriculumStart;
    private String type;
    private String jcversion;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJcversion() {
        return jcversion;
    }

    public void setJcversion(String jcversion) {
        this.jcversion = jcversion;
    }
}
