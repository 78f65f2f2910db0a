/*
 * Describes one student in a list: identity, contact, sex, class type, study and permit state,
 * apply date and a cost time, each exposed through a plain getter and setter with no checks.
 */
package com.synedex.coach.bean;

public class MyStudentContentBean {

    /**
     * Primitive long, so an absent apply date reads as 0 rather than null.
     */
    private long applyDate;
    private String classTypeName;
    /**
     * Kept as text, not an enum, so any value received is stored as is.
     */
    private String studyState;
    private String drivingPermitted;
    private String name;
    /**
     * Boxed, unlike applyDate, so it may be null.
     */
    private Long id;
    private String logo;
    private Sex sex;
    private String phone;
    /**
     * Boxed, so null when unset; unboxing it into an int then throws NullPointerException.
     */
    private Integer costTime;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStudyState() {
        return studyState;
    }

    public void setStudyState(String studyState) {
        this.studyState = studyState;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Sex getSex() {
        return sex;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public Integer getCostTime() {
        return costTime;
    }

    public void setCostTime(Integer costTime) {
        this.costTime = costTime;
    }

    public String getClassTypeName() {
        return classTypeName;
    }

    public void setClassTypeName(String classTypeName) {
        this.classTypeName = classTypeName;
    }

    public String getDrivingPermitted() {
        return drivingPermitted;
    }

    public void setDrivingPermitted(String drivingPermitted) {
        this.drivingPermitted = drivingPermitted;
    }

    public long getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(long applyDate) {
        this.applyDate = applyDate;
    }
}
