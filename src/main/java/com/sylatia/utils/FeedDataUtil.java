package com.sylatia.utils;

/**
 * How long ago something was posted, in the words a chat shows.
 */
public class FeedDataUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** 刚刚 within a minute, then minutes, hours, 昨天, and the date beyond that. */
    public static String feedCreatTime(long createdAt) {
        long passed = System.currentTimeMillis() - createdAt;
        if (passed < MINUTE) {
            return "刚刚";
        } else if (passed < HOUR) {
            return passed / MINUTE + "分钟前";
        } else if (passed < DAY) {
            return passed / HOUR + "小时前";
        } else if (passed < 2 * DAY) {
            return "昨天 " + DateUtil.timestampStr(createdAt, "HH:mm");
        }
        return DateUtil.timestampStr6(createdAt);
    }
}
