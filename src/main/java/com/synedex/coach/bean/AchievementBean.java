package com.synedex.coach.bean;

/**
 * A day of the coach's lessons: the day, hours planned and hours finished.
 */
public class AchievementBean {

    private String time;
    private int planTime;
    private int finishTime;

    public String getTime() {
        return time;
    }

    public int getPlanTime() {
        return planTime;
    }

    public int getFinishTime() {
        return finishTime;
    }
}
