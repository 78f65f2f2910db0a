package com.synedex.coach.bean;

import java.util.List;

/**
 * A training order as the coach sees it: the order and its logs, the lesson's day, time, site and
 * subject, the student with school and class type, and the buttons it allows now (COACH_CONFIRM:
 * the coach may confirm that the student is on board).
 */
public class PracticeCarDetailBean extends BaseOrderDetail {

    private long courseDate;
    private String courseTime;
    private String trainningSiteName;
    private String schoolName;
    private String classTypeName;
    private String part;
    private String studentName;
    private List<String> buttons;

    public long getCourseDate() {
        return courseDate;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public String getTrainningSiteName() {
        return trainningSiteName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getClassTypeName() {
        return classTypeName;
    }

    public String getPart() {
        return part;
    }

    public String getStudentName() {
        return studentName;
    }

    public List<String> getButtons() {
        return buttons;
    }
}
