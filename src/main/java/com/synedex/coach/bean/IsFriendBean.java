/*
 * Tells whether another user is a friend, carrying the friend's uid and name with a yes or no
 * state.
 */
package com.synedex.coach.bean;

public class IsFriendBean {

    /**
     * 好友ID
     */
    private Long friendUid;
    /**
     * 成为好友的状态
     */
    private FriendState friendFlag;
    /**
     * 好友的名字
     */
    private String friendName;

    public FriendState getFriendFlag() {
        return friendFlag;
    }

    public void setFriendFlag(FriendState friendFlag) {
        this.friendFlag = friendFlag;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    /**
     * Boxed, so it may be null.
     */
    public Long getFriendUid() {
        return friendUid;
    }

    public void setFriendUid(Long friendUid) {
        this.friendUid = friendUid;
    }

    /**
     * friendFlag may also be null when unset, so callers face three cases.
     */
    public enum FriendState{
        YES, NO
    }
}
