package com.synedex.coach.bean;

/**
 * A month of the coach's lessons: hours planned and hours finished.
 */
public class AchievementChartBean {

    private int year;
    private int month;
    private int planTime;
    private int finishTime;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getPlanTime() {
        return planTime;
    }

    public int getFinishTime() {
        return finishTime;
    }
}
