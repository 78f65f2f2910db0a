/*
 * Read-only gold count and today's check-in flag; with no setters, they read 0 and false unless
 * filled in.
 */
package com.synedex.coach.bean;

public class GoldInfoBean {
    /**
     * 金币数量
     */
    private int goldNum;
    /**
     * 今日是否签到
     */
    private boolean checkinFlag;

    public int getGoldNum() {
        return goldNum;
    }

    public boolean isCheckinFlag() {
        return checkinFlag;
    }
}
