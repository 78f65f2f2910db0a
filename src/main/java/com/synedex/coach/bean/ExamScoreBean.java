/*
 * Holds one exam result: the part, a pass flag and a score, each read and written through plain
 * getters and setters.
 */
package com.synedex.coach.bean;

public class ExamScoreBean {

    private Subject part;
    private PassStatus passStatus;
    /**
     * Boxed, so null when no score was set.
     */
    private Integer score;

    public Subject getPart() {
        return part;
    }

    public void setPart(Subject part) {
        this.part = part;
    }

    public PassStatus getPassStatus() {
        return passStatus;
    }

    public void setPassStatus(PassStatus passStatus) {
        this.passStatus = passStatus;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public enum PassStatus {
        YES, NO
    }
}
