/*
 * Names the integer notification type codes read from push payloads, 1 through 8. An IntDef
 * annotation lets lint check ints passed to setNoticeType, and the instance field defaults to
 * COURSE_ORDER.
 */
package com.synedex.coach.global;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 通知中心type
 */
public class NoticeType {
    public final static int ANNOUNCEMENT = 1; //通知类型:1公告
    public final static int NOTIFICATION = 2; //2通知

    public final static int COURSE_ORDER = 3; //3订单

    public final static int FRIEND = 4; //4好友

    public final static int CALL = 5; //5打电话

    public final static int URL = 6; //6url

    public final static int JUMP = 7; //7应用内跳转

    public final static int COMMUNITY = 8; //社区
    @Notice
    int noticeType = COURSE_ORDER;

    public void setNoticeType(@Notice int noticeType) {
        this.noticeType = noticeType;
    }

    @Notice
    public int getNoticeType() {
        return noticeType;
    }

    /**
     * Source retention means only build-time checks see it; at runtime any int is accepted,
     * including the chat value 9 that MyMessageReceiver uses.
     */
    @IntDef({ANNOUNCEMENT, NOTIFICATION, COURSE_ORDER, FRIEND, CALL, JUMP, COMMUNITY,URL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Notice {
    }
}
