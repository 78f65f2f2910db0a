/*
 * Holds the same per-line fields as TeachPlanLineBean together with the part and site fields found
 * on TeachPlanBean, plus an int type. Accessors pass values through unchanged, with two
 * exceptions. getPart turns a null part into an empty string. getPartName maps the raw part code
 * to a Chinese subject label.
 */
package com.synedex.coach.bean;

import java.io.Serializable;

public class TeachPlanFinalBean implements Serializable {

    private int type;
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
    //培训项目
    private String part;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    /**
     * Boxed, so an unset upper limit is null; unboxing it into an int throws NullPointerException,
     * unlike costHour, which defaults to 0.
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

    public String getPart() {
        return part==null?"":part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    /**
     * Reads the raw field, not getPart. "TWO" gives 科目二 and "THREE" gives 科目三; any other value,
     * including null, "ONE" or "FOUR", gives an empty string. Calling equals on the literal keeps
     * a null part from throwing.
     */
    public String getPartName(){
        if ("TWO".equals(part)){
            return "科目二";
        } else if ("THREE".equals(part)){
            return "科目三";
        } else {
            return "";
        }
    }

    public Integer getTrainningSiteId() {
        return trainningSiteId;
    }

    public void setTrainningSiteId(Integer trainningSiteId) {
        this.trainningSiteId = trainningSiteId;
    }

    public String getTrainningSiteName() {
        return trainningSiteName;
    }

    public void setTrainningSiteName(String trainningSiteName) {
        this.trainningSiteName = trainningSiteName;
    }

    //训练场地id
    private Integer trainningSiteId;
    //训练场地名称
    private String trainningSiteName;
}
