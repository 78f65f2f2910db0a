/*
 * Serializable set of four int counters for orders, notifications, friends and community, each set
 * on its own; nothing here totals them or limits them to non-negative values.
 */
package com.synedex.coach.bean;

import java.io.Serializable;

public class NoticeCountBean implements Serializable {

    /**
     * Primitive, so a count never set stays 0 rather than null.
     */
    private int order;
    private int notification;
    private int friend;
    private int community;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getNotification() {
        return notification;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public int getCommunity() {
        return community;
    }

    public void setCommunity(int community) {
        this.community = community;
    }
}
