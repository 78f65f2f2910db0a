package com.synedex.coach.bean;

/**
 * A coach that can be complained about.
 */
public class MyCoachBean {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
