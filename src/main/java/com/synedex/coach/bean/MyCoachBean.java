package com.synedex.coach.bean;

/**
 * A coach that can be complained about, with the school the coach teaches at.
 */
public class MyCoachBean {

    private long id;
    private String name;
    private String schoolName;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
