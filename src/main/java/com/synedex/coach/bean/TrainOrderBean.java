/*
 * Row of display data for a training order. The constructor sets all six fields at once, and each
 * can be changed later through its setter.
 */
package com.synedex.coach.bean;

import java.io.Serializable;

public class TrainOrderBean implements Serializable {

    private String time;
    private String studentName;
    private String part;
    private String trainningSite;
    private String tag;
    private boolean isGetOn;

    /**
     * Arguments are positional and four of the six are Strings, so swapping time, studentName,
     * part or trainningSite still compiles and goes unnoticed.
     */
    public TrainOrderBean(String time, String studentName, String part, String trainningSite, String tag, boolean isGetOn) {
        this.time = time;
        this.studentName = studentName;
        this.part = part;
        this.trainningSite = trainningSite;
        this.tag = tag;
        this.isGetOn = isGetOn;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getTrainningSite() {
        return trainningSite;
    }

    public void setTrainningSite(String trainningSite) {
        this.trainningSite = trainningSite;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Named isGetOn with setter setGetOn, so bean introspection sees a boolean property called
     * getOn, not isGetOn.
     */
    public boolean isGetOn() {
        return isGetOn;
    }

    public void setGetOn(boolean getOn) {
        isGetOn = getOn;
    }
}
