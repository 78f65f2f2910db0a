/*
 * Serializable schedule line used as the element type of TeachPlanBean's list; each field has a
 * plain getter and setter with no checks.
 */
package com.synedex.coach.bean;

import java.io.Serializable;

public class TeachPlanLineBean implements Serializable {

    //上课时间
    private String courseTime;
    //预约上限
    private Integer userCount;
    //教学时长
    private int costHour;
    //准考车型
    private String drivingPermitted;
    //准考类型 C1-C2等
    private String classTypeName;

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    /**
     * The boxed Integer may be null when no limit was set, while costHour is a primitive that
     * defaults to 0; unbox only after a null check.
     */
    public Integer getUserCount() {
        return userCount;
    }

    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }

    public int getCostHour() {
        return costHour;
    }

    public void setCostHour(int costHour) {
        this.costHour = costHour;
    }

    public String getDrivingPermitted() {
        return drivingPermitted;
    }

    public void setDrivingPermitted(String drivingPermitted) {
        this.drivingPermitted = drivingPermitted;
    }

    public String getClassTypeName() {
        return classTypeName;
    }

    public void setClassTypeName(String classTypeName) {
        this.classTypeName = classTypeName;
    }
}
