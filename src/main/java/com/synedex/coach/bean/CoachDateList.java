package com.synedex.coach.bean;

import java.util.List;

/**
 * The days the coach can be booked on (timestamps at midnight) and which of them is today.
 */
public class CoachDateList {

    private List<Long> dates;
    private int todayIndex;

    public List<Long> getDates() {
        return dates;
    }

    public int getTodayIndex() {
        return todayIndex;
    }
}
