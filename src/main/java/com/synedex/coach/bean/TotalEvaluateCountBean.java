package com.synedex.coach.bean;

/**
 * The coach's students in school and the mean star of the comments on the coach.
 */
public class TotalEvaluateCountBean {

    private int count;
    private double star;

    public int getCount() {
        return count;
    }

    public double getStar() {
        return star;
    }
}
