package com.synedex.coach.bean;

/**
 * A student's comment on the coach: its text, its time and its stars (1 to 5).
 */
public class CoachEvaluateListBean {

    private String content;
    private long createdAt;
    private float starLevel;

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public float getStarLevel() {
        return starLevel;
    }
}
